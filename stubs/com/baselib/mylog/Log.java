package com.baselib.mylog;

/**
 * Stand-in for the maker's game base library: its log, handed on to android.util.Log.
 */
public class Log {
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}

package org.andengine.util;

import android.content.Context;

/**
 * Stand-in for AndEngine's file helpers: a path under the app's folder on external storage.
 */
public class FileUtils {
	public static String getAbsolutePathOnExternalStorage(Context pContext, String pFilePath) {
		return pContext.getExternalFilesDir(null).getAbsolutePath() + "/" + pFilePath;
	}
}

/*
 * Prepares the storage folders and writes bitmaps as PNG files. ini creates the root and temp
 * folders. If the root still does not exist, it points both Config paths at the app's external
 * storage path. Finally it makes sure the share file exists. Code that reads Config's paths should
 * run after ini.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.util.FileUtils;
import org.andengine.util.StreamUtils;

public class MyFile {

	public static void ini(Activity mActivity){
		File rootDir = new File(Config.PATH_FILE_ROOT);
		if (!rootDir.isDirectory()) {
			rootDir.mkdirs();
		}
		
		File rootFile = new File(Config.PATH_FILE_ROOT);
		// This is checked again because mkdirs may have failed, which sends control to the
		// fallback branch.
		if(rootFile.exists()){
			File tmpDir = new File(Config.PATH_FILE_TMP);
			if (!tmpDir.isDirectory()) {
				tmpDir.mkdirs();
			}
		}else{
			// fall back to the app's external storage directory
			String path = FileUtils.getAbsolutePathOnExternalStorage(mActivity, "");
			// After this both paths name the same folder, so the share file is created there.
			Config.PATH_FILE_ROOT = path;
			Config.PATH_FILE_TMP = path;
			File dir = new File(path);
			if (!dir.isDirectory()) {
				dir.mkdirs();
			}
		} 
		
		
		String pathNewFile = Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE;
		File shareFile = new File(pathNewFile);
		// An existing share file is left as it is, and a failure to create it is only printed.
		if(!shareFile.exists()){
			try {
				shareFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	/**
	 * Writes the bitmap as a PNG; false if the path cannot be opened.
	 */
	public static boolean saveFile(Bitmap mBitmap, String path) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			// PNG is lossless, so the quality value of 100 has no effect.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			Log.e("", "saveFile = "+path);
			return true;
		} catch (FileNotFoundException e) {
			Log.e("", "Error saving file to: "+path);
			return false;
		} finally {
			// This runs on both outcomes, so the stream is flushed and closed whether the write
			// returned true or false.
			StreamUtils.flushCloseStream(out);
		}
	}
}

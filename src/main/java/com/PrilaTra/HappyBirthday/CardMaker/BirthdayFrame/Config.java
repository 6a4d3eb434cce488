/*
 * Static settings shared across the app: ad unit IDs for the banner and interstitial setup,
 * storage folders and file names for saved and shared pictures, the developer name, and the asset
 * folder prefixes for frames and their thumbnails.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

public class Config {
	public static String keyAdmob = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static String keyAdmobFullBanner = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	/**
	 * These are not final because MyFile.ini may replace both paths with the app's external
	 * storage path, so values read before ini runs can differ.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/Picture_HappyBirthdayCardMaker/";
	public static String PATH_FILE_TMP = "mnt/sdcard/PhotoLOG/";
	public static String NAME_FILE_SHARE = "PhotoShare.png";
	public static String NAME_PHOTO_SAVE = "Photo";
	public static String DEVELOPER = "Example+Developer";
	
	public static String FOLDER_FRAME = "frame/frame";
	public static String FOLDER_FRAME_THUMB = "frame/thumb/fframe";
	
}

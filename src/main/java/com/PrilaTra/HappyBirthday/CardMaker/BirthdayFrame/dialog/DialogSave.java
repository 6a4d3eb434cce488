/*
 * Shows a saved image file with Share, Crop and Set live wallpaper actions. A background task
 * decodes and scales the file into mBitmap, and the completion callback displays it with a
 * fade-in. Crop passes that scaled mBitmap to a saving DialogCropImage and opens a new DialogSave
 * on the file it writes, so the two dialogs chain. Set live wallpaper stores the path under
 * "keyBg" before starting the wallpaper chooser.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog;

import admob.libs.MyLibUtil;
import admob.libs.SharePref;
import admob.libs.myinterface.IDoBackGround;
import admob.libs.util.UtilDialog;
import admob.libs.util.UtilLib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.R;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.livewallpaper.MainLiveWallpaperService;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.ISaveCrop;
import com.baselib.myconfig.ConfigScreen;

import java.io.File;

public class DialogSave extends Dialog implements View.OnClickListener {

	Context mContext;
	String pathImageSave;
	/**
	 * Stays null if the file does not exist, and the completion callback then sets that null into
	 * the image view.
	 */
	Bitmap mBitmap = null;



	public DialogSave(final Context context, String pathImageSave) {
		super(context);
		mContext = context;
		this.pathImageSave = pathImageSave;

		UtilDialog.setBackGroundTras(this);
		setCancelable(true);
		setContentView(R.layout.dialog_save);

		final RelativeLayout layoutPhoto = (RelativeLayout) findViewById(R.id.layoutPhoto);

		RelativeLayout btnShare = (RelativeLayout) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);

		RelativeLayout btnCrop = (RelativeLayout) findViewById(R.id.btnCrop);
		btnCrop.setOnClickListener(this);
		
		final Button btnSetLiveWallpaper = (Button) findViewById(R.id.btnSetLiveWallpaper);
		btnSetLiveWallpaper.setOnClickListener(this);

		final TextView txtPathSave = (TextView) findViewById(R.id.txtPathSave);
		txtPathSave.setText("Save photo: \"" + pathImageSave + "\"");

		final ImageView imgPhotoSave = (ImageView) findViewById(R.id.imgPhotoSave);
		
		MyLibUtil.doBackGround(new IDoBackGround() {
			@Override
			public void onDoBackGround(boolean isCancelled) {
				File imgFile = new File(pathImageSave);
				if (imgFile.exists()) {
					mBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				
					// The same limits as DialogCropImage: four fifths of the width and four sixths
					// of the height.
					pW = (ConfigScreen.SCREENWIDTH / 5) * 4;
					pH = (ConfigScreen.SCREENHEIGHT / 6) * 4;
					
					// A bitmap wider than the limit is scaled by width first. Any other bitmap is
					// scaled to exactly the height limit, which can enlarge it, and then narrowed
					// if too wide. With limits 576 by 852, a 400 by 300 bitmap goes to 1136 by
					// 852, then to 576 by 432.
					if(mBitmap.getWidth() > pW){
						mBitmap = getBitmapW(mBitmap);
						if(mBitmap.getHeight() > pH){
							mBitmap = getBitmapH(mBitmap);
						}
					} else {
						mBitmap = getBitmapH(mBitmap);
						if(mBitmap.getWidth() > pW){
							mBitmap = getBitmapW(mBitmap);
						}
					}
					
					// The frame height follows the scaled bitmap so it matches the image.
					layoutPhoto.getLayoutParams().height = mBitmap.getHeight();
				}
			}

			@Override
			public void onComplelted() {
				imgPhotoSave.setImageBitmap(mBitmap);

				Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
				imgPhotoSave.startAnimation(mAnimation);
			}
		});
	}

	/**
	 * Set in the background task before getBitmapW and getBitmapH read them, and both are 0 until
	 * then.
	 */
	int pH;
	int pW;

	/**
	 * Scales to width pW, keeping the ratio, with integer division rounding the new height down.
	 */
	public Bitmap getBitmapW(Bitmap loadedImage) {
		int pWNew = pW;
		int pHNew = (pWNew * loadedImage.getHeight()) / loadedImage.getWidth();
		return UtilLib.getResizedBitmap(loadedImage, pHNew, pWNew);
	}

	/**
	 * Scales to height pH in the same way, rounding the new width down.
	 */
	public Bitmap getBitmapH(Bitmap loadedImage) {
		int pHNew = pH;
		int pWNew = (pHNew * loadedImage.getWidth()) / loadedImage.getHeight();
		return UtilLib.getResizedBitmap(loadedImage, pHNew, pWNew);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnShare:
			UtilLib.shareImageAndText(mContext, pathImageSave,
					mContext.getPackageName(),
					"Photo create by https://play.google.com/store/apps/details?id="
							+ mContext.getPackageName());
			dismiss();
			break;
		case R.id.btnCrop:
			// The crop dialog receives the scaled display bitmap, not the full-size file.
			DialogCropImage mDialogCropImage = new DialogCropImage(mContext,
					mBitmap, true, new ISaveCrop() {
						@Override
						public void onSave(Bitmap mBitmap, String filePath) {
							DialogSave mDialogSave = new DialogSave(mContext,
									filePath);
							mDialogSave.show();
						}
					});
			mDialogCropImage.show();
			// This dialog closes at once, and a new one opens from onSave with the cropped file's
			// path.
			dismiss();
			break;

		case R.id.btnSetLiveWallpaper:
			SharePref mSharePref = new SharePref(mContext);
			// Stored before the chooser opens, so the path is already saved when a wallpaper is
			// picked.
			mSharePref.set("keyBg", pathImageSave);
			UtilLib.nextChoseLiveWallpaper((Activity) mContext, MainLiveWallpaperService.class);
			dismiss();
			break;
		default:
			break;
		}
	}

}

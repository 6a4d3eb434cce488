/*
 * Pages through every file in Config.PATH_FILE_ROOT in a ViewPager, starting at the given
 * position, with an "n / total" label. Page changes update position and pathImageSave, which
 * Share, Crop and Set live wallpaper use. Crop takes the current page's bitmap from the adapter.
 * Once the crop is saved, it opens a new DialogShowImage at the same position on the saved path.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog;

import admob.libs.SharePref;
import admob.libs.util.UtilDialog;
import admob.libs.util.UtilLib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.Config;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.R;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.adapter.ShowImageAdapter;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.livewallpaper.MainLiveWallpaperService;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.ISaveCrop;
import com.baselib.myconfig.ConfigScreen;

import java.io.File;

public class DialogShowImage extends Dialog implements View.OnClickListener {


	Context mContext;
	String pathImageSave;
	/**
	 * Counted once in the constructor, so files added later are only counted by a newly opened
	 * dialog.
	 */
	int TOTAL_IMAGE = 0;
	/**
	 * Zero-based index of the page shown, and the label adds one to it.
	 */
	int position = 0;

	TextView txtIndex;
	ViewPager mViewPager;
	ShowImageAdapter mShowImageAdapter;
	public DialogShowImage(final Context context, int position, String pathImageSave) {
		super(context);
		mContext = context;
		this.pathImageSave = pathImageSave;
		this.position = position;
		UtilDialog.setBackGroundTras(this);
		setCancelable(true);
		setContentView(R.layout.dialog_show_iamge);

		RelativeLayout layoutPhoto = (RelativeLayout) findViewById(R.id.layoutPhoto);
		// Four sixths of the screen height, the same limit the crop dialog uses.
		layoutPhoto.getLayoutParams().height = (ConfigScreen.SCREENHEIGHT / 6) * 4; 
		

		RelativeLayout btnShare = (RelativeLayout) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);

		RelativeLayout btnCrop = (RelativeLayout) findViewById(R.id.btnCrop);
		btnCrop.setOnClickListener(this);

		Button btnSetLiveWallpaper = (Button) findViewById(R.id.btnSetLiveWallpaper);
		btnSetLiveWallpaper.setOnClickListener(this);
		
		
		
		File mFile = new File(Config.PATH_FILE_ROOT);
		// listFiles gives no guaranteed order, but the adapter and onPageSelected index this same
		// array, so page i is always mFileList[i].
		File[] mFileList = mFile.listFiles();
		TOTAL_IMAGE = mFileList.length;
		
		txtIndex = (TextView) findViewById(R.id.txtIndex);
		// For position 0 and 5 files the label reads "1 / 5".
		txtIndex.setText((position + 1) + " / " + TOTAL_IMAGE);
		
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Kept in the fields so Crop, Share and Set live wallpaper act on the page shown.
				DialogShowImage.this.position = position;
				DialogShowImage.this.pathImageSave = mFileList[position].getAbsolutePath();
				txtIndex.setText((position + 1) + " / " + TOTAL_IMAGE);
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		// The adapter gets the same array the page listener reads, which keeps pages and paths in
		// step.
		mShowImageAdapter = new ShowImageAdapter(mContext, mFileList);
		mViewPager.setAdapter(mShowImageAdapter);
		mViewPager.setCurrentItem(position);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btnShare:
			UtilLib.shareImageAndText(mContext, pathImageSave,
					mContext.getPackageName(),
					"Photo create by https://play.google.com/store/apps/details?id=" +
							mContext.getPackageName());
			dismiss();
			break;
		case R.id.btnCrop:
			DialogCropImage mDialogCropImage = new DialogCropImage(mContext,
					mShowImageAdapter.getBitmapByPosition(position), true, new ISaveCrop() {
						@Override
						public void onSave(Bitmap mBitmap, String filePath) {
							// The new dialog lists the folder again, so the saved file is counted,
							// and it opens at the old index on whatever file that index now holds.
							DialogShowImage mDialogShowImage = new DialogShowImage(mContext, position, filePath);
							mDialogShowImage.show();
						}
					});
			mDialogCropImage.show();
			dismiss();
			break;

		case R.id.btnSetLiveWallpaper:
			SharePref mSharePref = new SharePref(mContext);
			// The same key DialogSave writes, so both dialogs set the same stored value.
			mSharePref.set("keyBg", pathImageSave);
			UtilLib.nextChoseLiveWallpaper((Activity) mContext, MainLiveWallpaperService.class);
			dismiss();
			break;
		default:
			break;
		}
	}

}

/*
 * Shows a bitmap in a CropImageView, scaled to fit four fifths of the screen width and four sixths
 * of its height. The user can then rotate, crop, undo and save. Crop stores the result in
 * croppedImage and reveals Save and Undo, and Undo restores the passed bitmap and hides them
 * again. Save hands croppedImage to the ISaveCrop, either at once or after writing a timestamped
 * PNG in a background task.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;
import admob.libs.util.UtilLib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.Config;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.R;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.ISaveCrop;
import com.baselib.myconfig.ConfigScreen;
import com.baselib.mylog.Log;
import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.util.StreamUtils;

/**
 * Lets the user crop a bitmap and optionally save the result.
 */
public class DialogCropImage extends Dialog {
	/**
	 * Equal values, so the ratio given to setAspectRatio is 1:1.
	 */
	private static final int DEFAULT_ASPECT_RATIO_VALUES = 10;
	private static final int ROTATE_NINETY_DEGREES = 90;

	CropImageView cropImageView;
	/**
	 * Null until the Crop button runs, and Save does nothing while it is null.
	 */
	Bitmap croppedImage;
	Context context;
	Button btnSave;

	Button btnUndo;

	/**
	 * The bitmap as passed in, before any scaling, so Undo shows it at its original size.
	 */
	Bitmap mBitmapOLD;

	public DialogCropImage(final Context context, Bitmap mBitmap,
			final boolean isSave, final ISaveCrop mISaveCrop) {
		super(context);
		this.context = context;
		mBitmapOLD = mBitmap;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_cropimage);

		// Width limit, also forced onto the dialog layout: 720 pixels gives (720/5)*4 = 576.
		final int limitW = (ConfigScreen.SCREENWIDTH / 5) * 4;

		LinearLayout mylayout = (LinearLayout) this.findViewById(R.id.mylayout);
		mylayout.getLayoutParams().width = limitW;

		btnSave = (Button) findViewById(R.id.btnSave);
		// Save and Undo stay hidden until a crop exists.
		btnSave.setVisibility(View.GONE);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both checks must pass, so pressing Save with no crop or no listener does
				// nothing.
				if (mISaveCrop != null && croppedImage != null) {
					if (isSave) {
						// This cast requires the dialog's Context to be an Activity whenever
						// isSave is true.
						MyLibUtil.showLoading((Activity) context);
						MyLibUtil.doBackGround(new IDoBackGround() {
							@Override
							public void onDoBackGround(boolean isCancelled) {
								// The timestamp makes each save a new file. The path is set here
								// and read by onComplelted through the shared field; it is null
								// when the file could not be written.
								filePath =  Config.PATH_FILE_ROOT
										+ Config.NAME_PHOTO_SAVE
										+ System.currentTimeMillis() + ".png";

								if (!saveFileBitmap(croppedImage, filePath))
									filePath = null;
							}

							@Override
							public void onComplelted() {
								MyLibUtil.hideLoading();
								// A failed save keeps the dialog open with the crop.
								if (filePath == null)
									return;
								mISaveCrop.onSave(croppedImage, filePath);
								dismiss();
							}
						});
					} else {
						// Without isSave nothing is written, and the listener gets the bitmap
						// together with whatever filePath currently holds.
						mISaveCrop.onSave(croppedImage, filePath);
						dismiss();
					}
				}
			}
		});

		btnUndo = (Button) findViewById(R.id.btnUndo);
		btnUndo.setVisibility(View.GONE);
		btnUndo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cropImageView.setImageBitmap(mBitmapOLD);
				btnUndo.setVisibility(View.GONE);
				btnSave.setVisibility(View.GONE);
			}
		});
		cropImageView = (CropImageView) findViewById(R.id.CropImageView);

		// Height limit: 1280 pixels gives (1280/6)*4 = 852.
		final int limitH = (ConfigScreen.SCREENHEIGHT / 6) * 4;

		Bitmap mBitmapNew = mBitmap;
		// Scales the side that is over its limit first, keeping the aspect ratio, then checks the
		// other side once. With limits 576 by 852, a 1200 by 2400 bitmap becomes 576 by 1152, is
		// still too tall, and ends at 426 by 852.
		if (mBitmapNew.getWidth() > limitW) {
			int newW = limitW;
			int newH = (newW * mBitmapNew.getHeight())
					/ mBitmapNew.getWidth();
			mBitmapNew = UtilLib.getResizedBitmap(mBitmapNew, newH, newW);
			
			if(mBitmapNew.getHeight() > limitH){
				newH = limitH;
				newW = (newH * mBitmapNew.getWidth())
						/ mBitmapNew.getHeight();
				mBitmapNew = UtilLib.getResizedBitmap(mBitmapNew, newH, newW);
			}
			
			cropImageView.setImageBitmap(mBitmapNew);
			// The view height follows the scaled bitmap so the crop area matches the image.
			cropImageView.getLayoutParams().height = mBitmapNew.getHeight();
		} else if (mBitmapNew.getHeight() > limitH) {
			int newH = limitH;
			int newW = (newH * mBitmapNew.getWidth())
					/ mBitmapNew.getHeight();
			mBitmapNew = UtilLib.getResizedBitmap(mBitmapNew, newH, newW);
			
			if(mBitmapNew.getWidth() > limitW){
				newW = limitW;
				newH = (newW * mBitmapNew.getHeight()) / mBitmapNew.getWidth();
				mBitmapNew = UtilLib.getResizedBitmap(mBitmapNew, newH, newW);
			}
			
			cropImageView.setImageBitmap(mBitmapNew);
			cropImageView.getLayoutParams().height = mBitmapNew.getHeight();
		} else {
			// Already within both limits, so it is shown at its own size.
			cropImageView.setImageBitmap(mBitmapNew);
			cropImageView.getLayoutParams().height = mBitmapNew.getHeight();
		}

		final Button rotateButton = (Button) findViewById(R.id.btnRotate);
		rotateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cropImageView.rotateImage(ROTATE_NINETY_DEGREES);
			}
		});

		cropImageView.setAspectRatio(DEFAULT_ASPECT_RATIO_VALUES,
				DEFAULT_ASPECT_RATIO_VALUES);
		final Button cropButton = (Button) findViewById(R.id.btnCrop);
		cropButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Crops whatever is currently shown, so cropping twice crops the earlier crop
				// again.
				croppedImage = cropImageView.getCroppedImage();

				btnUndo.setVisibility(View.VISIBLE);
				btnSave.setVisibility(View.VISIBLE);

				cropImageView.setImageBitmap(croppedImage);
			}
		});
	}

	/*
	 * Masks the bitmap with a circle of radius 100 around its centre.
	 */
	public Bitmap getCroppedBitmap(Bitmap bitmap) {
		// The output has the same size and starts transparent. The circle is drawn first, then
		// SRC_IN keeps the source pixels only where the circle is, leaving everything outside it
		// transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
				100.0F, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/*
	 * Writes the bitmap as a PNG to the given path; false if the file could not be written.
	 */
	public boolean saveFileBitmap(Bitmap mBitmap, String pFilePath) {
		// A failed createNewFile is only printed. FileOutputStream then tries again and its
		// failure is logged and returned.
		File f = new File(pFilePath);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		FileOutputStream out = null;

		try {
			out = new FileOutputStream(pFilePath);
			// PNG is lossless, so the quality value of 100 does not change the output.
			return mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (FileNotFoundException e) {
			Log.e("", "Error saving file to: " + pFilePath + " e = "
					+ e.toString());
			return false;
		} finally {
			// Runs after the return value is computed, on success and on failure alike.
			StreamUtils.flushCloseStream(out);
		}
	}

	/**
	 * Set by each background save and reused by the non-saving branch of the Save button.
	 */
	String filePath = "";
}

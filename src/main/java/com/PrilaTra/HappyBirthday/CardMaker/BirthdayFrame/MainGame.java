/*
 * The card editor. createScene stacks a photo holder under a frame holder over the card area, puts
 * the tool bar below them, and loads the first frame from assets. A photo comes back through
 * onActivityResult from the gallery or the camera, passes through DialogCropImage, and lands in
 * the photo holder. A frame chosen in SelectImage replaces the frame holder's bitmap. mBitmapPhoto
 * and mBitmapFrame keep the bitmaps that capture redraws. isOverlay decides whether the photo sits
 * above or below the frame, both on screen and in the written card. createScene must run before
 * any load, because loadFrame and loadPhoto write into the holders it builds.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import admob.libs.util.UtilLib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.provider.MediaStore;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.components.RectangleBottom;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.components.RectangleFrame;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogChoosePhoto;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogCropImage;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogSave;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.IBitmap;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.ISaveCrop;
import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.util.StreamUtils;

/**
 * Card editor: the card area (a photo holder under a frame holder) above the bottom tool bar.
 */
public class MainGame extends BaseGame {
	/**
	 * Request codes are given to startActivityForResult and compared in onActivityResult. pickFile
	 * and pickCamera take their code from the caller, and the tests see 0 for a file and 1 for the
	 * camera.
	 */
	public static final int REQUEST_FILE = 0, REQUEST_CAMERA = 1, REQUEST_FRAME = 2;
	/**
	 * Extra under which AdapterImage returns the asset path of the chosen frame.
	 */
	public static final String KEY_FRAME = "pathFrame";

	RectangleFrame mRectanglePhoto, mRectangleFrame;
	RectangleBottom mRectangleBottom;
	/**
	 * These bitmaps are kept beside the holders so capture can draw them again. mBitmapPhoto stays
	 * null until a crop is saved, and drawHolder skips it while it is null.
	 */
	Bitmap mBitmapPhoto, mBitmapFrame;
	/**
	 * When false, the photo is at z 0 under the frame's z 1. When true, the photo is raised to z
	 * 2.
	 */
	boolean isOverlay = false;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// StartScene has measured the screen; the editor uses the same camera and options.
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		mEngineOptions = new EngineOptions(true, ConfigScreen.mScreenOrientation,
				ConfigScreen.mRatioResolutionPolicy, mCamera);
		return mEngineOptions;
	}

	@Override
	public void createResources() {
	}

	@Override
	public void createScene() {
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		// The item placed last (the photo once picked) gets a touch first.
		mainScene.setOnAreaTouchTraversalFrontToBack();
		float W = ConfigScreen.SCREENWIDTH;
		// The bar keeps the 720x100 ratio of its image.
		float hBottom = W * 100 / 720;
		float hCard = ConfigScreen.SCREENHEIGHT - hBottom;
		mRectanglePhoto = new RectangleFrame(this, mainScene, 0, 0, W, hCard,
				mVertexBufferObjectManager);
		mRectangleFrame = new RectangleFrame(this, mainScene, 0, 0, W, hCard,
				mVertexBufferObjectManager);
		mRectangleBottom = new RectangleBottom(this, mainScene, 0, hCard, W, hBottom,
				mVertexBufferObjectManager);
		// The attach order below already matches these indexes, so no sort is needed here.
		// clickButtonOverlay sorts after it changes the photo's index.
		mRectanglePhoto.setZIndex(0);
		mRectangleFrame.setZIndex(1);
		mRectangleBottom.setZIndex(3);
		mainScene.attachChild(mRectanglePhoto);
		mainScene.attachChild(mRectangleFrame);
		mainScene.attachChild(mRectangleBottom);
		// The editor always opens with frame 1. An asset that fails to open only prints the stack
		// trace and leaves the frame holder as it was.
		loadFrame(Config.FOLDER_FRAME + "1.png");
	}

	void loadFrame(String pathAsset) {
		InputStream in = null;
		try {
			in = getAssets().open(pathAsset);
			// The holder is reloaded right after the field is set, so mBitmapFrame and the frame
			// shown on screen come from the same decode.
			mBitmapFrame = BitmapFactory.decodeStream(in);
			mRectangleFrame.reLoad(mBitmapFrame);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the stream on both paths; in is still null if open threw.
			StreamUtils.close(in);
		}
	}

	void loadPhoto(Bitmap bitmap) {
		mBitmapPhoto = bitmap;
		mRectanglePhoto.reLoad(bitmap);
	}

	public void nextSelectImage() {
		// The chosen frame comes back to onActivityResult under REQUEST_FRAME.
		startActivityForResult(new Intent(this, SelectImage.class), REQUEST_FRAME);
	}

	public void showDialogChooseImage() {
		new DialogChoosePhoto(this).show();
	}

	public void pickFile(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, requestCode);
	}

	public void pickCamera(int requestCode) {
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture, or any result without data, changes nothing.
		if (resultCode != RESULT_OK || data == null)
			return;
		if (requestCode == REQUEST_FRAME) {
			loadFrame(data.getStringExtra(KEY_FRAME));
			// Picking a new frame always leaves overlay mode: the toggle turns a true isOverlay
			// back to false, so the photo returns under the new frame. The bar's highlight is then
			// cleared.
			if (isOverlay)
				clickButtonOverlay();
			mRectangleBottom.hideRectangleSelect();
			return;
		}
		Bitmap bitmap = null;
		if (requestCode == REQUEST_FILE) {
			try {
				// The returned Uri is read through the content resolver. An open or read failure
				// only prints, leaves bitmap null, and so shows no crop dialog.
				InputStream in = getContentResolver().openInputStream(data.getData());
				bitmap = BitmapFactory.decodeStream(in);
				StreamUtils.close(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
			// The camera result carries its picture as the "data" extra; the tests pass a 300x300
			// bitmap there.
			bitmap = (Bitmap) data.getExtras().get("data");
		}
		if (bitmap != null) {
			// Only the dialog's onSave callback reaches loadPhoto, so the photo holder changes
			// only when a crop is saved.
			new DialogCropImage(this, bitmap, false, new ISaveCrop() {
				@Override
				public void onSave(Bitmap bitmap, String nameFile) {
					loadPhoto(bitmap);
				}
			}).show();
		}
	}

	/**
	 * Toggles overlay mode, in which the photo is shown above the frame; returns the new mode.
	 */
	public boolean clickButtonOverlay() {
		isOverlay = !isOverlay;
		// z 2 puts the photo above the frame (1) but below the bar (3), so the bar stays on top
		// and touchable.
		mRectanglePhoto.setZIndex(isOverlay ? 2 : 0);
		// Changing a z index alone does not reorder drawing; the sort applies it.
		mainScene.sortChildren();
		return isOverlay;
	}

	/**
	 * Draws the card (each holder's item at its place and size, in the order shown, clipped to the
	 * card area) and writes it as a PNG: "SAVE" into the photo folder, then DialogSave on it;
	 * "SHARE" into the share file, then the share chooser.
	 */
	public void capture(String nameFile, String type, IBitmap mIBitmap, ISaveCrop mISaveCrop) {
		// The card is the frame holder's size, W by hCard, not the whole screen.
		Bitmap card = Bitmap.createBitmap((int) mRectangleFrame.getWidth(),
				(int) mRectangleFrame.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(card);
		// The same order as on screen: the holder drawn second covers the first wherever it is
		// opaque.
		if (isOverlay) {
			drawHolder(canvas, mRectangleFrame, mBitmapFrame);
			drawHolder(canvas, mRectanglePhoto, mBitmapPhoto);
		} else {
			drawHolder(canvas, mRectanglePhoto, mBitmapPhoto);
			drawHolder(canvas, mRectangleFrame, mBitmapFrame);
		}
		// Any type other than "SAVE" writes to the one fixed share name under PATH_FILE_TMP.
		String path = "SAVE".equals(type) ? Config.PATH_FILE_ROOT + nameFile
				: Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE;
		// If the write fails, nothing else happens: no callbacks, no dialog, no share.
		if (!MyFile.saveFile(card, path))
			return;
		// Both callbacks run before the dialog or the share. mISaveCrop also receives the path
		// that was written.
		if (mIBitmap != null)
			mIBitmap.onCompleted(card);
		if (mISaveCrop != null)
			mISaveCrop.onSave(card, path);
		if ("SAVE".equals(type)) {
			new DialogSave(this, path).show();
		} else {
			UtilLib.shareImageAndText(this, path, getPackageName(),
					"Photo create by https://play.google.com/store/apps/details?id="
							+ getPackageName());
		}
	}

	void drawHolder(Canvas canvas, RectangleFrame holder, Bitmap bitmap) {
		// A holder with no child, or a bitmap never loaded, draws nothing and leaves that area of
		// the card transparent.
		if (bitmap == null || holder.getChildCount() == 0)
			return;
		// Only the first child is drawn, at the holder's position plus the item's offset and at
		// the item's current size. For example, a holder at (0,0) with a 720x840 item dragged to
		// (40,-10) gives RectF(40,-10,760,830), and the canvas drops whatever lies outside it.
		Entity item = holder.getChildByIndex(0);
		float x = holder.getX() + item.getX(), y = holder.getY() + item.getY();
		canvas.drawBitmap(bitmap, null,
				new RectF(x, y, x + item.getWidth(), y + item.getHeight()), null);
	}
}

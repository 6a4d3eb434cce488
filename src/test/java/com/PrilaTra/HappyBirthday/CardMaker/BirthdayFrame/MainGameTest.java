/*
 * Tests the editor through its bar, where button(i) is the bar's child 2 + i. Photos arrive
 * through receiveResult with a file or camera result, after which the crop dialog is cropped and
 * saved. Saved cards are read back from the photo folder, which freshApp empties before each test,
 * so exactly one file is expected after a save.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.TextView;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.base.BaseButton;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogChoosePhoto;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogCropImage;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogSave;

import java.io.File;
import java.io.FileOutputStream;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

public class MainGameTest extends AppTestCase {
	/**
	 * The buttons' order in the bar, used as offsets by button(i).
	 */
	static final int FRAME = 0, GALLERY = 1, OVERLAY = 2, SAVE = 3, SHARE = 4, MORE = 5;
	MainGame g;

	@Before
	public void open() {
		g = startEditor();
	}

	Entity button(int i) {
		// Children 0 and 1 are not buttons; child 1 is the highlight that overlay moves.
		return g.mRectangleBottom.getChildByIndex(2 + i);
	}

	IntentForResult choose(int id) {
		tap(g, button(GALLERY));
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		// null when the chosen option starts nothing, as with cancel.
		return shadowOf(g).getNextStartedActivityForResult();
	}

	static Bitmap solid(int w, int h, int colour) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(colour);
		return b;
	}

	void cropAndSave() {
		Dialog crop = ShadowDialog.getLatestDialog();
		assertTrue(crop instanceof DialogCropImage);
		idle(0);
		crop.findViewById(R.id.btnCrop).performClick();
		crop.findViewById(R.id.btnSave).performClick();
	}

	void pickPhoto(int colour) {
		IntentForResult camera = choose(R.id.btnCamera);
		shadowOf(g).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", solid(300, 300, colour)));
		cropAndSave();
	}

	Bitmap savedCard() {
		tap(g, button(SAVE));
		File[] saved = new File(Config.PATH_FILE_ROOT).listFiles();
		assertEquals(1, saved.length);
		return BitmapFactory.decodeFile(saved[0].getPath());
	}

	@Test
	public void editorShowsBarAndFirstFrameAboveIt() {
		for (int i = 0; i < 6; i++)
			assertTrue(button(i) instanceof BaseButton);
		Entity frame = g.mRectangleFrame.getChildByIndex(0);
		assertEquals(g.mRectangleFrame.getWidth() * 840 / 720, frame.getHeight(), 0.1);
		// The bar starts exactly where the card area ends, so its y equals the holder's height.
		assertEquals(g.mRectangleFrame.getHeight(), g.mRectangleBottom.getY(), 0);
	}

	@Test
	public void galleryFilePutsCroppedPhotoUnderFrame() throws Exception {
		assertTrue(ShadowDialog.getLatestDialog() == null);
		IntentForResult pick = choose(R.id.btnFile);
		// 0 is REQUEST_FILE.
		assertEquals(0, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File png = new File("mnt/picked.png");
		solid(200, 100, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
		// The Uri of a real file, which MainGame opens through the content resolver.
		shadowOf(g).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		cropAndSave();
		assertEquals(1, g.mRectanglePhoto.getChildCount());
		assertEquals(Color.BLUE, g.mBitmapPhoto.getPixel(0, 0));
		// After loading, the photo holder is still scene child 0, under the frame.
		assertTrue(g.getEngine().getScene().getChildByIndex(0) == g.mRectanglePhoto);
	}

	@Test
	public void cameraCropsItsBitmapWhileCancelAndCancelledResultsChangeNothing() {
		IntentForResult camera = choose(R.id.btnCamera);
		assertEquals(1, camera.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// A cancelled result returns early: no crop dialog opens, so the latest dialog is still
		// the chooser.
		shadowOf(g).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogChoosePhoto);
		// Cancel starts no activity and closes the chooser.
		assertNull(choose(R.id.btnCancel));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, g.mRectanglePhoto.getChildCount());
		// A good result delivered for the same intent still leads to the crop dialog.
		shadowOf(g).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", solid(50, 50, Color.GREEN)));
		cropAndSave();
		assertEquals(Color.GREEN, g.mBitmapPhoto.getPixel(0, 0));
	}

	@Test
	public void dragMovesItemByFingerTravel() {
		Entity frame = g.mRectangleFrame.getChildByIndex(0);
		// With the photo holder empty, the frame item is what lies under (100,100). Moves of
		// (30,-20) and (10,10) take it to (40,-10).
		touch(g, MotionEvent.ACTION_DOWN, 100, 100);
		touch(g, MotionEvent.ACTION_MOVE, 130, 80);
		touch(g, MotionEvent.ACTION_MOVE, 140, 90);
		touch(g, MotionEvent.ACTION_UP, 140, 90);
		assertEquals(40, frame.getX(), 0);
		assertEquals(-10, frame.getY(), 0);
	}

	@Test
	public void overlayMovesHighlightAndPhotoAboveFrame() {
		Entity select = g.mRectangleBottom.getChildByIndex(1);
		tap(g, button(OVERLAY));
		// The highlight moves to the overlay button's x, and after the sort the photo holder
		// becomes child 1, above the frame.
		assertEquals(button(OVERLAY).getX(), select.getX(), 0);
		assertTrue(g.getEngine().getScene().getChildByIndex(1) == g.mRectanglePhoto);
		tap(g, button(OVERLAY));
		// Turning overlay off parks the highlight at x -1000 and puts the photo back at child 0.
		assertEquals(-1000, select.getX(), 0);
		assertTrue(g.getEngine().getScene().getChildByIndex(0) == g.mRectanglePhoto);
	}

	@Test
	public void saveWritesCardWithPhotoInWindowAndOpensDialogSave() {
		pickPhoto(Color.BLUE);
		Bitmap card = savedCard();
		assertEquals((int) g.mRectangleFrame.getWidth(), card.getWidth());
		assertEquals((int) g.mRectangleFrame.getHeight(), card.getHeight());
		// The photo shows through the frame at (160,150). At (5,5) the frame's own opaque pixel
		// covers it and must read exactly 0xFFD32F2F.
		assertEquals(Color.BLUE, card.getPixel(160, 150));
		assertEquals(0xFFD32F2F, card.getPixel(5, 5));
		TextView path = ShadowDialog.getLatestDialog().findViewById(R.id.txtPathSave);
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogSave);
		// The dialog's label holds the root plus NAME_PHOTO_SAVE.
		assertTrue(path.getText().toString().contains(Config.PATH_FILE_ROOT + Config.NAME_PHOTO_SAVE));
	}

	@Test
	public void overlaidPhotoCoversFrameInSavedCard() {
		pickPhoto(Color.BLUE);
		tap(g, button(OVERLAY));
		// With overlay on, the photo is drawn last, so it covers the frame even at (5,5).
		assertEquals(Color.BLUE, savedCard().getPixel(5, 5));
	}

	@Test
	public void shareWritesShareFileAndSharesIt() {
		// No photo was picked: drawHolder skips the null photo bitmap, and the share file still
		// has content from the frame.
		tap(g, button(SHARE));
		File share = new File(Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE);
		assertTrue(share.length() > 0);
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(share), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreOpensListing() {
		tap(g, button(MORE));
		// The More button opens the listing whose Uri StartSceneTest.LISTING holds.
		assertEquals(StartSceneTest.LISTING, nextStarted().getData());
	}

	@Test
	public void pressDraggedOffButtonClicksNothing() {
		float[] c = centre(button(SAVE));
		touch(g, MotionEvent.ACTION_DOWN, c[0], c[1]);
		// Moving to y 10, above the bar, leaves the button. Coming back and releasing does not
		// click, so no card is written.
		touch(g, MotionEvent.ACTION_MOVE, c[0], 10);
		touch(g, MotionEvent.ACTION_MOVE, c[0], c[1]);
		touch(g, MotionEvent.ACTION_UP, c[0], c[1]);
		assertEquals(0, new File(Config.PATH_FILE_ROOT).listFiles().length);
	}
}

/*
 * Drives the photo album under Robolectric over three saved cards: the grid, its viewer dialog
 * with paging, cropping, sharing and live wallpaper, and choosing cards by long press to delete
 * them after a confirm dialog. Every test starts from three PNGs in Config.PATH_FILE_ROOT and a
 * launched MyPhoto, and checks files and views against the listing taken before launch.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import admob.libs.SharePref;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogConfirmDelete;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogShowImage;
import com.baselib.myconfig.ConfigScreen;
import com.edmodo.cropper.CropImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MyPhotoTest extends AppTestCase {
	MyPhoto m;
	/**
	 * Listing from before launch; the tests take its order as the grid's, so files[2] is the third
	 * cell's card.
	 */
	File[] files;

	@Before
	public void openAlbum() throws Exception {
		// Square, wide and tall cards, so the crop test can tell shapes apart by the sign of width
		// minus height.
		DialogSaveTest.png("a.png", 100, 100, Color.RED);
		DialogSaveTest.png("b.png", 300, 100, Color.GREEN);
		DialogSaveTest.png("c.png", 100, 300, Color.BLUE);
		files = new File(Config.PATH_FILE_ROOT).listFiles();
		m = launch(MyPhoto.class, null);
		idle(100);
	}

	View item(int i) {
		return ((GridView) m.findViewById(R.id.gridView)).getChildAt(i);
	}

	/**
	 * Opens the viewer on cell 1 and pages it to the third card; the label must read 3 / 3
	 * straight after setCurrentItem, with no idle between.
	 */
	Dialog openSecondAndPageToThird() {
		item(1).performClick();
		Dialog viewer = ShadowDialog.getLatestDialog();
		TextView index = viewer.findViewById(R.id.txtIndex);
		assertEquals("2 / 3", index.getText().toString());
		((ViewPager) viewer.findViewById(R.id.mViewPager)).setCurrentItem(2);
		assertEquals("3 / 3", index.getText().toString());
		return viewer;
	}

	/**
	 * Chooses each cell in items by long press, opens the confirm dialog from the trash and clicks
	 * the button whose id is answer.
	 */
	void chooseAndAnswer(int answer, int... items) {
		for (int i : items)
			item(i).performLongClick();
		m.findViewById(R.id.image_trash).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask instanceof DialogConfirmDelete);
		assertEquals("Delete", ((TextView) ask.findViewById(R.id.txtTitle)).getText().toString());
		ask.findViewById(answer).performClick();
		idle(100);
	}

	/**
	 * Draws the whole window into a bitmap of its own size, so two screens can be compared with
	 * sameAs.
	 */
	static Bitmap drawn(Activity a) {
		View window = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(b));
		return b;
	}

	@Test
	public void gridShowsCardsAndViewerPagesAndCropsPageShown() {
		assertEquals(3, ((GridView) m.findViewById(R.id.gridView)).getChildCount());
		Dialog viewer = openSecondAndPageToThird();
		idle(0);
		assertTrue(viewer.findViewById(R.id.mViewPager).getWidth() >= ConfigScreen.SCREENWIDTH * 4 / 5);
		viewer.findViewById(R.id.btnCrop).performClick();
		Dialog crop = ShadowDialog.getLatestDialog();
		idle(0);
		Bitmap cropped = ((CropImageView) crop.findViewById(R.id.CropImageView)).getCroppedImage();
		Bitmap third = android.graphics.BitmapFactory.decodeFile(files[2].getPath());
		// Cropping keeps orientation: a 100x300 page gives signum(-200) = -1, so the crop must be
		// taller than wide too.
		assertEquals(Integer.signum(third.getWidth() - third.getHeight()),
				Integer.signum(cropped.getWidth() - cropped.getHeight()));
		crop.findViewById(R.id.btnCrop).performClick();
		crop.findViewById(R.id.btnSave).performClick();
		idle(0);
		// Saving the crop adds one card, 3 to 4 files, and shows a new viewer, not the first one.
		assertEquals(4, new File(Config.PATH_FILE_ROOT).listFiles().length);
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShowImage);
		assertNotSame(viewer, ShadowDialog.getLatestDialog());
	}

	@Test
	public void viewerSharesAndSetsLiveWallpaper() {
		openSecondAndPageToThird().findViewById(R.id.btnShare).performClick();
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		// The chooser wraps the send intent, whose stream is the page shown, files[2], not the
		// clicked cell's card.
		assertEquals(Uri.fromFile(files[2]), send.getParcelableExtra(Intent.EXTRA_STREAM));
		openSecondAndPageToThird().findViewById(R.id.btnSetLiveWallpaper).performClick();
		assertEquals(files[2].getAbsolutePath(), new SharePref(m).get("keyBg", null));
		assertNotNull(nextStarted());
	}

	@Test
	public void longPressChoosesAndUnchoosesAndTrashShowsWhileAnyIsChosen() {
		View trash = m.findViewById(R.id.image_trash);
		assertEquals(View.GONE, trash.getVisibility());
		item(0).performLongClick();
		item(2).performLongClick();
		assertEquals(View.VISIBLE, trash.getVisibility());
		// A second long press unchooses: the chosen count goes 2, 1, 0, and the trash hides only
		// at 0.
		item(0).performLongClick();
		assertEquals(View.VISIBLE, trash.getVisibility());
		item(2).performLongClick();
		assertEquals(View.GONE, trash.getVisibility());
	}

	@Test
	public void yesDeletesChosenCardsAndRebuildsGrid() {
		chooseAndAnswer(R.id.btnYes, 0, 2);
		assertArrayEquals(new File[] { files[1] }, new File(Config.PATH_FILE_ROOT).listFiles());
		assertEquals(View.GONE, m.findViewById(R.id.image_trash).getVisibility());
		assertEquals(1, m.mFragmentMyPhoto.getmAdapterMyPhoto().getCount());
		// After the delete, the screen must match, pixel for pixel, an album launched fresh on the
		// one remaining file.
		Bitmap afterYes = drawn(m);
		MyPhoto fresh = launch(MyPhoto.class, null);
		idle(100);
		assertTrue(afterYes.sameAs(drawn(fresh)));
	}

	@Test
	public void recreatedAlbumDeletesAndEachRebuildReplacesGrid() {
		m = Robolectric.buildActivity(MyPhoto.class).setup().recreate().get();
		idle(100);
		// Deleting cell 0 twice removes files[0], then files[1], which the rebuilt grid moved into
		// cell 0, leaving files[2]; the container's single child shows each rebuild replaced the
		// grid.
		chooseAndAnswer(R.id.btnYes, 0);
		chooseAndAnswer(R.id.btnYes, 0);
		assertArrayEquals(new File[] { files[2] }, new File(Config.PATH_FILE_ROOT).listFiles());
		assertEquals(1, ((ViewGroup) m.findViewById(R.id.container)).getChildCount());
	}

	@Test
	public void noDeletesNothing() {
		chooseAndAnswer(R.id.btnNo, 1);
		assertEquals(3, new File(Config.PATH_FILE_ROOT).listFiles().length);
	}

	@Test
	public void backFinishes() {
		SelectImageTest.press(m.findViewById(R.id.btn_back));
		assertTrue(m.isFinishing());
	}
}

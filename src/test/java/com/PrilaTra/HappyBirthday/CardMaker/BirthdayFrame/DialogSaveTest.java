/*
 * Tests DialogSave shown over a plain Activity, using solid PNGs written into the fresh photo
 * folder. They cover the preview size and path label, a missing file, the share and live wallpaper
 * buttons, the crop flow and a failed crop save, and the wallpaper engine drawing the stored card.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import admob.libs.SharePref;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogCropImage;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogSave;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.livewallpaper.MainLiveWallpaperService;
import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class DialogSaveTest extends AppTestCase {
	Activity a;

	@Before
	public void open() {
		a = launch(Activity.class, null);
	}

	/**
	 * Writes a solid w by h PNG into the photo folder and returns its path.
	 */
	static String png(String name, int w, int h, int colour) throws Exception {
		String path = Config.PATH_FILE_ROOT + name;
		MainGameTest.solid(w, h, colour).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(path));
		return path;
	}

	/**
	 * idle(0) runs the work the dialog posts while it is being shown.
	 */
	DialogSave show(String path) {
		DialogSave d = new DialogSave(a, path);
		d.show();
		idle(0);
		return d;
	}

	static Bitmap preview(Dialog d) {
		// A null drawable means no bitmap was shown.
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) d.findViewById(R.id.imgPhotoSave)).getDrawable();
		return shown == null ? null : shown.getBitmap();
	}

	@Test
	public void previewIsFittedIntoFourFifthsWideByFourSixthsHigh() throws Exception {
		String wide = png("wide.png", 1000, 200, Color.RED);
		DialogSave d = show(wide);
		assertEquals("Save photo: \"" + wide + "\"", ((TextView) d.findViewById(R.id.txtPathSave)).getText().toString());
		// The 1000x200 image is bound by width 256, and its height follows the ratio: 256 * 200 /
		// 1000 = 51.2, kept as 51.
		assertEquals(256, preview(d).getWidth());
		assertEquals(51, preview(d).getHeight());
		Bitmap tall = preview(show(png("tall.png", 100, 1000, Color.RED)));
		// The 100x1000 image is bound by height 312 instead: 312 * 100 / 1000 = 31.2, kept as 31.
		assertEquals(31, tall.getWidth());
		assertEquals(312, tall.getHeight());
	}

	@Test
	public void missingFileShowsNoPreview() {
		// A path with no file behind it.
		assertNull(preview(show("mnt/none.png")));
	}

	@Test
	public void shareSendsFileAndLiveWallpaperStoresPathAndOpensChooser() throws Exception {
		String path = png("card.png", 100, 100, Color.RED);
		show(path).findViewById(R.id.btnShare).performClick();
		// The share goes through a chooser whose EXTRA_INTENT wraps an ACTION_SEND carrying the
		// file's Uri as EXTRA_STREAM.
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// A fresh dialog is shown for the second button.
		show(path).findViewById(R.id.btnSetLiveWallpaper).performClick();
		assertEquals(path, new SharePref(a).get("keyBg", null));
		Intent chooser = nextStarted();
		// The live wallpaper button stores the path under "keyBg" before opening the system
		// chooser aimed at MainLiveWallpaperService.
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		assertEquals(new ComponentName(a, MainLiveWallpaperService.class),
				chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void cropRotatesCropsUndoesAndSavesIntoNewDialogSave() throws Exception {
		// The crop dialog is opened on a card that is wider (200) than tall (100).
		show(png("card.png", 200, 100, Color.RED)).findViewById(R.id.btnCrop).performClick();
		Dialog crop = ShadowDialog.getLatestDialog();
		assertTrue(crop instanceof DialogCropImage);
		idle(0);
		View save = crop.findViewById(R.id.btnSave), undo = crop.findViewById(R.id.btnUndo);
		CropImageView image = crop.findViewById(R.id.CropImageView);
		// Save and undo stay hidden until a crop is made.
		assertEquals(View.GONE, save.getVisibility());
		assertEquals(View.GONE, undo.getVisibility());
		crop.findViewById(R.id.btnRotate).performClick();
		idle(0);
		Bitmap rotated = image.getCroppedImage();
		// After one rotation the wide card crops taller than wide.
		assertTrue(rotated.getHeight() > rotated.getWidth());
		crop.findViewById(R.id.btnCrop).performClick();
		assertEquals(View.VISIBLE, save.getVisibility());
		assertEquals(View.VISIBLE, undo.getVisibility());
		// Undo hides save and undo again.
		undo.performClick();
		assertEquals(View.GONE, save.getVisibility());
		assertEquals(View.GONE, undo.getVisibility());
		idle(0);
		crop.findViewById(R.id.btnCrop).performClick();
		save.performClick();
		idle(0);
		// Two files: the original card and the saved crop.
		assertEquals(2, new File(Config.PATH_FILE_ROOT).listFiles().length);
		// Saving the crop opens a new DialogSave that shows a preview.
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogSave);
		assertNotNull(preview(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void cropSaveThatCannotBeWrittenKeepsCropOpen() throws Exception {
		show(png("card.png", 200, 100, Color.RED)).findViewById(R.id.btnCrop).performClick();
		Dialog crop = ShadowDialog.getLatestDialog();
		idle(0);
		// Pointing the root at a folder that does not exist makes the write fail. The crop dialog
		// stays open and no DialogSave appears.
		Config.PATH_FILE_ROOT = "mnt/missing/";
		crop.findViewById(R.id.btnCrop).performClick();
		crop.findViewById(R.id.btnSave).performClick();
		idle(0);
		assertTrue(crop.isShowing());
		assertFalse(ShadowDialog.getLatestDialog() instanceof DialogSave);
	}

	@Test
	public void liveWallpaperDrawsStoredCard() throws Exception {
		new SharePref(a).set("keyBg", png("card.png", 10, 10, Color.RED));
		Bitmap surface = MainGameTest.solid(40, 60, Color.BLACK);
		Canvas canvas = new Canvas(surface);
		// A proxy holder whose lockCanvas returns a canvas over a 40x60 bitmap; its other methods
		// return null.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
		Robolectric.setupService(MainLiveWallpaperService.class).onCreateEngine()
				.onSurfaceChanged(holder, 0, 40, 60);
		// A red bottom-right pixel shows the 10x10 card was stretched over the whole surface.
		assertEquals(Color.RED, surface.getPixel(39, 59));
	}
}

/*
 * Covers the start screen from launch: the loading curtains, the six-item menu that appears after
 * them, the about dialog's store and mail intents, the lock that stops a second screen from
 * starting before a pause and resume, dragged-off presses, back with the more-apps dialog, and
 * where MyFile.ini puts the card folder. menu() waits until the menu exists before a test taps it.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.dialog.DialogAbout;

import java.io.File;

import libs.dialogmoreappoffline.cheerup.DialogMoreAppViewPage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StartSceneTest extends AppTestCase {
	/**
	 * Store search for the developer's apps; gift, More and the menu's last item all open it.
	 */
	static final Uri LISTING = Uri.parse("market://search?q=pub:" + Config.DEVELOPER);

	ActivityController<StartScene> controller;
	StartScene s;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(StartScene.class).setup();
		s = controller.get();
	}

	StartScene menu() {
		// After idle(600) the menu is still null and after 1100 in total it has six children, so
		// this is the wait before tapping.
		idle(1100);
		return s;
	}

	@Test
	public void launcherOpensStartSceneWithLoadingThenMenu() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(s.getPackageName());
		assertEquals(StartScene.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(main, 0).activityInfo.name);
		assertTrue(new File(Config.PATH_FILE_ROOT).isDirectory());
		File share = new File(Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE);
		assertTrue(share.exists() && share.length() == 0);

		idle(600);
		// After 600 the curtains are closed: the top at y 0, the bottom at pHeight, with the icon
		// shown and no menu yet; by 2300 the top has moved up to -pHeight.
		assertEquals(0, s.mLoading.mRectangleTop.getY(), 0);
		assertEquals(s.mLoading.pHeight, s.mLoading.mRectangleBottom.getY(), 0);
		assertTrue(s.mLoading.iconLoading.isVisible());
		assertNull(s.mRectangle);
		idle(500);
		assertEquals(6, s.mRectangle.getChildCount());
		idle(1200);
		assertEquals(-s.mLoading.pHeight, s.mLoading.mRectangleTop.getY(), 0);
	}

	@Test
	public void settingOpensAbout() {
		tap(menu(), s.mRectangle.getChildByIndex(1));
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAbout);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aboutOpensStorePagesAndFeedback() {
		DialogAbout about = new DialogAbout(s);
		Uri page = Uri.parse("market://details?id=" + s.getPackageName());
		about.findViewById(R.id.btnLike).performClick();
		assertEquals(page, nextStarted().getData());
		about.findViewById(R.id.btnUpdate).performClick();
		assertEquals(page, nextStarted().getData());
		about.findViewById(R.id.btnFeedback).performClick();
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Feedback " + s.getPackageName(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		about.findViewById(R.id.btnMore).performClick();
		assertEquals(LISTING, nextStarted().getData());
	}

	@Test
	public void startAlbumAndMoreOpenTheirScreensAndLockUntilResume() {
		tap(menu(), s.mRectangle.getChildByIndex(3));
		assertEquals(MainGame.class.getName(), nextStarted().getComponent().getClassName());
		// While the game start is pending, taps on album and more start nothing; only a pause and
		// resume unlock the menu, and each start locks it again.
		tap(s, s.mRectangle.getChildByIndex(4));
		tap(s, s.mRectangle.getChildByIndex(5));
		assertNull(nextStarted());
		controller.pause().resume();
		tap(s, s.mRectangle.getChildByIndex(4));
		assertEquals(MyPhoto.class.getName(), nextStarted().getComponent().getClassName());
		controller.pause().resume();
		tap(s, s.mRectangle.getChildByIndex(5));
		assertEquals(LISTING, nextStarted().getData());
	}

	@Test
	public void pressDraggedOffAButtonStartsNothing() {
		float[] c = centre(menu().mRectangle.getChildByIndex(3));
		touch(s, MotionEvent.ACTION_DOWN, c[0], c[1]);
		// Moving off the button before release cancels the press and leaves isClickButton false.
		touch(s, MotionEvent.ACTION_MOVE, 0, 0);
		touch(s, MotionEvent.ACTION_UP, c[0], c[1]);
		assertNull(nextStarted());
		assertFalse(s.isClickButton);
	}

	void back() {
		s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backShowsMoreAppsWhoseExitLeaves() {
		back();
		DialogMoreAppViewPage more = (DialogMoreAppViewPage) ShadowDialog.getLatestDialog();
		more.btnCancel.performClick();
		assertFalse(more.isShowing() || s.isFinishing());
		back();
		more.btnExit.performClick();
		assertTrue(s.isFinishing());
	}

	@Test
	public void iniFallsBackToExternalFilesWhenRootCannotBeMade() throws Exception {
		// A file at mnt/blocker stops the folders under it from being made, so ini must fall back
		// to the app's external files folder for both root and temp, and make the share file
		// there.
		new File("mnt/blocker").createNewFile();
		Config.PATH_FILE_ROOT = "mnt/blocker/root/";
		MyFile.ini(s);
		String external = s.getExternalFilesDir(null).getAbsolutePath() + "/";
		assertEquals(external, Config.PATH_FILE_ROOT);
		assertEquals(external, Config.PATH_FILE_TMP);
		assertTrue(new File(external + Config.NAME_FILE_SHARE).exists());
	}
}

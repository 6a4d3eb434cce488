/*
 * Checks the frame picker against the editor that starts it: setup taps the editor's third bottom
 * button, catches the for-result intent and launches SelectImage with it. Tests then hand the
 * picker's result back through receiveResult and read the frame ratio the editor shows.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class SelectImageTest extends AppTestCase {
	MainGame g;
	IntentForResult request;
	SelectImage s;

	@Before
	public void openFromEditor() {
		g = startEditor();
		tap(g, g.mRectangleBottom.getChildByIndex(2));
		request = shadowOf(g).getNextStartedActivityForResult();
		assertEquals(SelectImage.class.getName(), request.intent.getComponent().getClassName());
		s = launch(SelectImage.class, request.intent);
		idle(100);
	}

	/**
	 * Both events use time 0 and point (1, 1), so the pair reads as a tap with no movement.
	 */
	static void press(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/**
	 * Height over width of the shown frame, e.g. 900 / 720 = 1.25 for the second frame; the
	 * default reads 840 / 720, about 1.17.
	 */
	float frameHeight() {
		Entity frame = g.mRectangleFrame.getChildByIndex(0);
		return frame.getHeight() / frame.getWidth();
	}

	@Test
	public void tappedThumbnailPutsItsFrameInEditorAndEndsOverlay() {
		g.clickButtonOverlay();
		GridView grid = s.findViewById(R.id.gridView);
		assertEquals(3, grid.getChildCount());
		ImageView second = (ImageView) grid.getChildAt(1);
		// Thumbnails are scaled to 120 pixels wide.
		assertEquals(120, ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth());
		second.performClick();
		ShadowActivity result = shadowOf(s);
		assertTrue(s.isFinishing());
		// Cell 1 returns 2.png: frame file names count from 1.
		assertEquals(Config.FOLDER_FRAME + "2.png", result.getResultIntent().getStringExtra(MainGame.KEY_FRAME));
		shadowOf(g).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
		assertEquals(900f / 720, frameHeight(), 0.01);
		assertFalse(g.isOverlay);
		// The result also ends the overlay and moves the bottom bar's second child to x = -1000.
		assertEquals(-1000, g.mRectangleBottom.getChildByIndex(1).getX(), 0);
	}

	@Test
	public void recreatedPickerShowsOneGridThatStillReturnsFrame() {
		s = Robolectric.buildActivity(SelectImage.class, request.intent).setup().recreate().get();
		idle(100);
		// Recreation must leave a single grid in the container, still returning cell 2 as 3.png.
		assertEquals(1, ((ViewGroup) s.findViewById(R.id.container)).getChildCount());
		((GridView) s.findViewById(R.id.gridView)).getChildAt(2).performClick();
		assertEquals(Config.FOLDER_FRAME + "3.png", shadowOf(s).getResultIntent().getStringExtra(MainGame.KEY_FRAME));
	}

	@Test
	public void giftOpensListingAndBackKeepsFrame() {
		press(s.findViewById(R.id.btn_gift));
		assertEquals(StartSceneTest.LISTING, nextStarted().getData());
		press(s.findViewById(R.id.btn_back));
		assertTrue(s.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
		// A cancel with no data leaves the editor's frame at its earlier 840 / 720 ratio.
		shadowOf(g).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertEquals(840f / 720, frameHeight(), 0.01);
	}
}

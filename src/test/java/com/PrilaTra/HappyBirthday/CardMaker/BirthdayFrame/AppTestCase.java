/*
 * Base for the Robolectric tests. Before each test it runs AsyncTask work inline, points the photo
 * and share folders into a fresh tree under "mnt", and sets the screen size from the display. The
 * helpers launch activities, advance the main looper, read the next started intent, and send
 * touches to the first child of the content view at screen points. Entity positions must therefore
 * be turned into screen coordinates with centre before touching them.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baselib.myconfig.ConfigScreen;

import java.io.File;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app under Robolectric with fresh folders, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {
	@Before
	public void freshApp() {
		// AsyncTasks run at once on the calling thread, so a test sees their results without
		// waiting on another thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Config.PATH_FILE_ROOT = "mnt/sdcard/Picture_HappyBirthdayCardMaker/";
		Config.PATH_FILE_TMP = "mnt/sdcard/PhotoLOG/";
		// Removes what earlier tests wrote, so counts of saved files start at 0.
		delete(new File("mnt"));
		new File(Config.PATH_FILE_ROOT).mkdirs();
		new File(Config.PATH_FILE_TMP).mkdirs();
		// The screen as StartScene measures it for the screens after it.
		ConfigScreen.SCREENWIDTH = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
		ConfigScreen.SCREENHEIGHT = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Depth-first: children are deleted before their folder, because File.delete fails on a folder
	 * that still has contents.
	 */
	static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				delete(c);
		f.delete();
	}

	static void idle(long ms) {
		// Advances the paused main looper's clock by ms, running posted and delayed work that
		// falls due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static <T extends Activity> T launch(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	static MainGame startEditor() {
		return launch(MainGame.class, null);
	}

	static void touch(Activity a, int action, float x, float y) {
		View v = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		// A single-pointer event at (x,y); the idle that follows runs whatever work the touch
		// posts.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Where the entity's centre is on the screen. */
	static float[] centre(Entity e) {
		// Starts at half the size and adds each ancestor's x and y, so positions are taken as
		// top-left offsets with no scale or rotation. For example, a 100x40 button at (20,10)
		// inside a bar at (0,1000) gives (70,1030).
		float x = e.getWidth() / 2, y = e.getHeight() / 2;
		for (Entity p = e; p != null; p = p.getParent()) {
			x += p.getX();
			y += p.getY();
		}
		return new float[] { x, y };
	}

	static void tap(Activity a, Entity e) {
		float[] c = centre(e);
		touch(a, MotionEvent.ACTION_DOWN, c[0], c[1]);
		// Down and up at the same point with no move in between, so BaseButton sees a press that
		// stayed inside and clicks.
		touch(a, MotionEvent.ACTION_UP, c[0], c[1]);
	}
}

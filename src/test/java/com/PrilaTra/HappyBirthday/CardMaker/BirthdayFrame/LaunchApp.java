/*
 * Resolves the launcher activity from the manifest, starts it as a StartScene, and advances the
 * clock 2500 ms. It then prints whether loading closed, and the size and position of each
 * start-screen sprite, matched by texture region.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: opens the launcher's activity from the manifest, lets the loading
 * close and prints what the start screen holds.
 */
public class LaunchApp extends AppTestCase {
	@Test
	public void launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// asSubclass throws ClassCastException if the launcher activity is not a StartScene.
		StartScene s = (StartScene) launch(Class.forName(launcher.activityInfo.name).asSubclass(StartScene.class), main);
		idle(2500);
		System.out.println("Launched " + launcher.activityInfo.name + "; loading closed: "
				+ (s.mLoading.mRectangleTop.getY() < 0) + "; the start screen holds:");
		ITextureRegion[] regions = { s.bg, s.btnSetting, s.photo, s.btnStart, s.btnAlbum, s.btnMore };
		String[] names = { "background", "Setting", "photo", "Start", "Album", "More" };
		for (int i = 0; i < s.mRectangle.getChildCount(); i++) {
			Entity e = s.mRectangle.getChildByIndex(i);
			// Matches by identity. names[r] pairs with regions[r], so the two arrays must stay in
			// the same order, and a child matching no region is not printed.
			for (int r = 0; r < regions.length; r++)
				if (((Sprite) e).getTextureRegion() == regions[r])
					System.out.printf("  %-10s %4.0f x %4.0f at (%.0f, %.0f)%n", names[r], e.getWidth(),
							e.getHeight(), e.getX(), e.getY());
		}
	}
}

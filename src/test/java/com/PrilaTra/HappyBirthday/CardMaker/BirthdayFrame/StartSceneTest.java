package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.baselib.myconfig.ConfigScreen;

import org.junit.Test;

public class StartSceneTest extends AppTestCase {
	@Test
	public void launchShowsMenu() {
		StartScene s = launch(StartScene.class, null);
		android.view.View v = ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("view " + v.getWidth() + "x" + v.getHeight() + " screen " + ConfigScreen.SCREENWIDTH + "x" + ConfigScreen.SCREENHEIGHT);
		idle(1100);
		System.out.println("children " + s.mRectangle.getChildCount());
		tap(s, s.mRectangle.getChildByIndex(3));
		System.out.println("next " + nextStarted());
	}
}

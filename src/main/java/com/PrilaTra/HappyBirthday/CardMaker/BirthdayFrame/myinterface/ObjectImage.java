/*
 * Plain holder whose only state is the public StartScene reference passed to its constructor.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.StartScene;

public class ObjectImage {
	public StartScene mStartScene;

	public ObjectImage(StartScene mStartScene) {
		super();
		this.mStartScene = mStartScene;
	}
	

}

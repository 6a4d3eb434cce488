/*
 * Callback with a single no-argument method for an implementer to handle.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

public interface IButtonClick {
	public void onUpButtonClick();
}

/*
 * Holds the feedback email address and the action codes 0 for down and 1 for up.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

public class Constant {

	public static final String EMAIL_FEEDBACK = "feedback@mail.example";
	public static final int ACTION_DOWN = 0, ACTION_UP = 1;
}

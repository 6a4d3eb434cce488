/*
 * Callback pair: one method receives an int color, the other an image path string.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

public interface IChangeBackground {

	void onColorClick(int color);

	void onImageClick(String pathImage);
}

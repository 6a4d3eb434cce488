/*
 * Callback interface that delivers a finished Bitmap to its implementer.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

import android.graphics.Bitmap;

public interface IBitmap {
	public void onCompleted(Bitmap bitmap);
}

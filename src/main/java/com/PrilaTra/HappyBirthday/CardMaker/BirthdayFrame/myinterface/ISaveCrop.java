/*
 * Callback that receives a Bitmap together with a file name string.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

import android.graphics.Bitmap;

public interface ISaveCrop {
 void onSave(Bitmap bitmap, String nameFile);
}

/*
 * Two no-argument callbacks through which an implementer answers a yes/no choice.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

public interface IDialogDelete {

	public void OnYesClick();
	public void OnNoClieck();
}

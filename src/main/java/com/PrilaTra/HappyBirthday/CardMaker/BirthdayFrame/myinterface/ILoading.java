/*
 * Two no-argument callbacks: one to show a loading state, one to close it.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

public interface ILoading {

	public void showLoadingCompleted();
	public void closeLoadingCompleted();
	
}

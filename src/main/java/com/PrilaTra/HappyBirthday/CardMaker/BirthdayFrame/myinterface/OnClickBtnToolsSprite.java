/*
 * Six tool callbacks: rotation receives degrees, zoom receives three floats, flip receives two
 * boolean flags, and the other three take no arguments.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

public interface OnClickBtnToolsSprite {
	public void OnRotationClick(float degrees);
	public void OnCropClick();

	public void OnColorClick();

	public void OnEffectsClick();

	public void OnZoomClick(float zoom, float scale, float temp);

	public void OnFlipClick(boolean isEdit, boolean isSticker);
}

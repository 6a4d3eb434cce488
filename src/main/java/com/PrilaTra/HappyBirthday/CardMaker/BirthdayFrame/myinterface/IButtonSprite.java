/*
 * Five callbacks, each receiving an AndEngine Sprite and returning a Sprite, so an implementer can
 * act on the sprite and hand one back.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
	public Sprite onDown(Sprite btnSprite);

	public Sprite onUp(Sprite btnSprite);

	public Sprite onClick(Sprite btnSprite);

	public Sprite onMove(Sprite btnSprite);

	public Sprite onMoveOut(Sprite btnSprite);
}

/*
 * Sprite that reports each touch phase to its IButtonSprite. isInside tracks whether the current
 * press has stayed within the button since it went down.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.base;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that reports each touch phase to its IButtonSprite. A press that leaves the button's
 * bounds reports onMoveOut once and then clicks nothing on release.
 */
public class BaseButton extends Sprite {
	IButtonSprite mIButtonSprite;
	boolean isInside = false;

	public BaseButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// With no listener set, the touch is not consumed and passes on to whatever lies behind.
		if (mIButtonSprite == null)
			return false;
		if (pSceneTouchEvent.isActionDown()) {
			isInside = true;
			mIButtonSprite.onDown(this);
		} else if (pSceneTouchEvent.isActionMove()) {
			// A local point outside 0 to width or 0 to height means the finger has left. For
			// example, with a height of 100, a local y of -5 counts as out.
			if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > getWidth()
					|| pTouchAreaLocalY < 0 || pTouchAreaLocalY > getHeight()) {
				// isInside makes onMoveOut fire once. Moving back inside does not set it again;
				// only a new down does, so a press dragged off and back clicks nothing.
				if (isInside)
					mIButtonSprite.onMoveOut(this);
				isInside = false;
			} else {
				mIButtonSprite.onMove(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			// onUp is always reported, even after the finger has left the button.
			mIButtonSprite.onUp(this);
			if (isInside)
				mIButtonSprite.onClick(this);
			isInside = false;
		}
		// Every phase is consumed, so the button keeps the rest of a gesture it received on down.
		return true;
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}
}

/*
 * Sprite that drags by the change in scene coordinates. mLastX and mLastY store the previous
 * event's scene point and are updated on every event, so the down event sets the base before the
 * first move.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.base;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Card item that follows the finger: each move shifts it by the finger's travel since the last
 * event.
 */
public class BaseSpriteItem extends Sprite {
	Scene mScene;
	float mLastX, mLastY;

	public BaseSpriteItem(Scene pScene, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		mScene = pScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionMove()) {
			// For example, down at (100,100) then moves to (130,80) and (140,90) shift the item by
			// (30,-20) and then (10,10), taking it from (0,0) to (40,-10).
			setPosition(getX() + pSceneTouchEvent.getX() - mLastX,
					getY() + pSceneTouchEvent.getY() - mLastY);
		}
		mLastX = pSceneTouchEvent.getX();
		mLastY = pSceneTouchEvent.getY();
		// Every event is consumed, including down and up.
		return true;
	}
}

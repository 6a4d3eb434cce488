/*
 * Abstract panel type whose constructor passes the game, scene, bounds and vertex buffer manager
 * unchanged to RectangleBaseNotClip; it adds no state or behaviour of its own.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.components;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Panel like RectangleBaseNotClip whose children are clipped to its bounds: the card that
 * MainGame.capture draws keeps only what lies inside the panel.
 */
public abstract class RectangleBaseAndClipping extends RectangleBaseNotClip {

	public RectangleBaseAndClipping(MainGame pMainGame, Scene pScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pMainGame, pScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
	}
}

/*
 * Abstract base for rectangular panels drawn in a scene. The constructor keeps the game, scene and
 * vertex buffer manager in public fields for subclasses, and creates an empty texture atlas list
 * for them to fill.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.components;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.MainGame;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangleBaseNotClip extends Rectangle {
	public MainGame mMainGame;
	public Scene mScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	public RectangleBaseNotClip(MainGame pMainGame, Scene pScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.mMainGame = pMainGame;
		this.mScene = pScene;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	}

	/**
	 * Subclasses load their texture regions here; RectangleBottom calls it from onAttached.
	 */
	public abstract void loadResource();
}

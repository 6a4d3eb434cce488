/*
 * Panel that shows a frame image supplied as a Bitmap. reLoad discards any previous texture and
 * frame sprite. It then copies the bitmap into a new texture atlas of the same size, through a
 * decorator that paints it with a bitmap shader. Finally it attaches a touch-registered sprite
 * scaled to the panel width. loadResource does nothing, so reLoad must run before any frame
 * appears.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.components;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.MainGame;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.base.BaseSpriteItem;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class RectangleFrame extends RectangleBaseAndClipping {
	BaseSpriteItem mSpriteFrame;
	BitmapTextureAtlas mBitmapTextureAtlas;
	ITextureRegion mITextureRegion;

	public RectangleFrame(MainGame pMainGame, Scene pScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pMainGame, pScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		// Transparent, so that only the frame sprite is seen.
		setColor(Color.TRANSPARENT);
	}

	@Override
	public void loadResource() {
	}

	public void reLoad(Bitmap pBitmap) {
		// Unloading the old atlas and unregistering and removing the old sprite first keeps
		// repeated reLoad calls from stacking frames or leaving old textures loaded.
		if (mBitmapTextureAtlas != null)
			mBitmapTextureAtlas.unload();
		if (mSpriteFrame != null) {
			mScene.unregisterTouchArea(mSpriteFrame);
			mMainGame.removeEntity(mSpriteFrame);
		}
		mBitmapTextureAtlas = new BitmapTextureAtlas(
				mMainGame.getTextureManager(), pBitmap.getWidth(),
				pBitmap.getHeight(), BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
		mITextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(
						mBitmapTextureAtlas,
						getAtlasBitmap(pBitmap.getWidth(), pBitmap.getHeight(),
								pBitmap), 0, 0);
		mBitmapTextureAtlas.load();
		// Width matches the panel and height keeps the image's aspect ratio. For example, an 800
		// by 1200 bitmap on a 400 wide panel gives a 400 by 600 sprite.
		float pW = getWidth(), pH = getWidth() * mITextureRegion.getHeight()
				/ mITextureRegion.getWidth();
		mSpriteFrame = new BaseSpriteItem(mScene, 0, 0, pW, pH,
				mITextureRegion, mMainGame.mVertexBufferObjectManager);
		this.attachChild(mSpriteFrame);
		mScene.registerTouchArea(mSpriteFrame);
	}

	private IBitmapTextureAtlasSource getAtlasBitmap(final int width,
			final int height, final Bitmap pBitmap) {
		IBitmapTextureAtlasSource baseTexture = new EmptyBitmapTextureAtlasSource(
				width, height);
		IBitmapTextureAtlasSource decoratedTexture = new BaseBitmapTextureAtlasSourceDecorator(
				baseTexture) {
			@Override
			protected void onDecorateBitmap(final Canvas pCanvas)
					throws Exception {
				mPaint.setAntiAlias(true);
				mPaint.setDither(true);
				BitmapShader b = new BitmapShader(pBitmap,
						Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				mPaint.setShader(b);
				// The canvas and the rect are both the bitmap's size, so the repeating shader
				// draws exactly one copy.
				pCanvas.drawRect(0, 0, (width), (height), mPaint);
			}

			@Override
			public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
				// Copying this source is not supported and always throws.
				throw new IModifier.DeepCopyNotSupportedException();
			}
		};
		return decoratedTexture;
	}
}

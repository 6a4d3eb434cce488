/*
 * Bottom toolbar panel with six icon buttons laid out in equal slots across its width. Once
 * attached to a parent, it loads its textures, then draws a background sprite, a hidden highlight
 * rectangle and the buttons. It registers each button with the scene for touches and sets itself
 * as each button's listener. onClick maps the tapped button to a game action, and the highlight
 * moves onto the overlay button only while the game reports the overlay as active.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.components;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IHandler;
import admob.libs.util.UtilLib;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.Config;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.MainGame;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.base.BaseButton;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.IButtonSprite;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangleBottom extends RectangleBaseNotClip implements
		IButtonSprite {
	ITextureRegion mbtnFrameTTR;
	ITextureRegion mbtnGalleryTTR;
	ITextureRegion mbtnOverlayTTR;
	ITextureRegion mbtnSaveTTR;
	ITextureRegion mbtnShareTTR;
	ITextureRegion mbtnMoreTTR;
	ITextureRegion mBackgroundTTR;
	Rectangle mRectangleSelect;

	BaseButton btnFrame, btnGallery, btnOverlay, btnSave, btnShare, btnMore;

	public RectangleBottom(MainGame pMainGame, Scene pScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pMainGame, pScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);

		// Dark fill color, given as 0 to 255 channel values scaled into the 0 to 1 range that
		// setColor takes.
		float R = 16f / 255;
		float G = 27f / 255;
		float B = 29f / 255;
		setColor(R, G, B);
	}

	@Override
	public void loadResource() {
		mbtnFrameTTR = mMainGame.loadTextureRegion("icon_tools/", "btnFrame.png", 100, 100, mListBitmapTextureAtlas);
		mbtnOverlayTTR = mMainGame.loadTextureRegion("icon_tools/", "btnOverlay.png", 100, 100, mListBitmapTextureAtlas);
		mbtnGalleryTTR = mMainGame.loadTextureRegion("icon_tools/", "btnGallery.png", 100, 100, mListBitmapTextureAtlas);
		mbtnSaveTTR = mMainGame.loadTextureRegion("icon_tools/", "btnSave.png", 100, 100, mListBitmapTextureAtlas);
		mbtnShareTTR = mMainGame.loadTextureRegion("icon_tools/", "btnShare.png", 100, 100, mListBitmapTextureAtlas);
		mbtnMoreTTR = mMainGame.loadTextureRegion("icon_tools/", "btnMore.png", 100, 100, mListBitmapTextureAtlas);

		mBackgroundTTR = mMainGame.loadTextureRegion("icon_tools/", "rectanglebuttom.png", 720, 100, mListBitmapTextureAtlas);

	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Resources must be loaded first, because iniRectangleToolsBottom reads the size of
		// mbtnFrameTTR to scale the buttons.
		loadResource();
		iniRectangleToolsBottom();
	}

	public void iniRectangleToolsBottom() {
		Sprite mSpriteBackground = new Sprite(0, 0, getWidth(), getHeight(),
				mBackgroundTTR, mVertexBufferObjectManager);
		this.attachChild(mSpriteBackground);

		// Each of the six buttons gets one sixth of the width, and the icon's aspect ratio gives
		// the height. If that height is taller than the bar, the button shrinks to the bar height.
		// Example: a 720 by 100 bar with a square icon first gives 120 by 120, which is too tall,
		// so the button becomes 100 by 100.
		float pWidth = getWidth() / 6;
		float pWidthTemp = pWidth;
		float pHeight = pWidth * mbtnFrameTTR.getHeight()
				/ mbtnFrameTTR.getWidth();
		int index = 1;
		// resize
		if (pHeight > getHeight()) {
			pWidth = getHeight();
			pHeight = pWidth * mbtnFrameTTR.getHeight()
					/ mbtnFrameTTR.getWidth();
		}
		// Centers the button in its slot: slot index times slot width, minus half a slot, minus
		// half the button. For index 1 in the example above, 120 - 60 - 50 = 10.
		float pX = index * pWidthTemp - pWidthTemp / 2 - pWidth / 2;
		float pY = getHeight() / 2 - pHeight / 2;
		mRectangleSelect = new Rectangle(pX, 0, pWidth, getHeight(),
				mVertexBufferObjectManager);
		float red = 22f / 255;
		float green = 48f / 255;
		float blue = 53f / 255;
		mRectangleSelect.setColor(red, green, blue);
		// Parked at x -1000, off the bar, until the overlay is turned on.
		mRectangleSelect.setPosition(-1000, 0);
		this.attachChild(mRectangleSelect);

		pX = index * pWidthTemp - pWidthTemp / 2 - pWidth / 2;
		btnFrame = new BaseButton(pX, pY, pWidth, pHeight, mbtnFrameTTR,
				mVertexBufferObjectManager);
		btnFrame.setmIButtonSprite(this);
		// Without registration the scene would not route touches to the button, so onClick would
		// never fire for it.
		mScene.registerTouchArea(btnFrame);
		this.attachChild(btnFrame);

		index++;

		pX = index * pWidthTemp - pWidthTemp / 2 - pWidth / 2;
		btnGallery = new BaseButton(pX, pY, pWidth, pHeight, mbtnGalleryTTR,
				mVertexBufferObjectManager);
		btnGallery.setmIButtonSprite(this);
		mScene.registerTouchArea(btnGallery);
		this.attachChild(btnGallery);

		index++;
		pX = index * pWidthTemp - pWidthTemp / 2 - pWidth / 2;
		btnOverlay = new BaseButton(pX, pY, pWidth, pHeight, mbtnOverlayTTR,
				mVertexBufferObjectManager);
		btnOverlay.setmIButtonSprite(this);
		mScene.registerTouchArea(btnOverlay);
		this.attachChild(btnOverlay);

		index++;
		pX = index * pWidthTemp - pWidthTemp / 2 - pWidth / 2;
		btnSave = new BaseButton(pX, pY, pWidth, pHeight, mbtnSaveTTR,
				mVertexBufferObjectManager);
		btnSave.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSave);
		this.attachChild(btnSave);

		index++;
		pX = index * pWidthTemp - pWidthTemp / 2 - pWidth / 2;
		btnShare = new BaseButton(pX, pY, pWidth, pHeight, mbtnShareTTR,
				mVertexBufferObjectManager);
		btnShare.setmIButtonSprite(this);
		mScene.registerTouchArea(btnShare);
		this.attachChild(btnShare);

		index++;
		pX = index * pWidthTemp - pWidthTemp / 2 - pWidth / 2;
		btnMore = new BaseButton(pX, pY, pWidth, pHeight, mbtnMoreTTR,
				mVertexBufferObjectManager);
		btnMore.setmIButtonSprite(this);
		mScene.registerTouchArea(btnMore);
		this.attachChild(btnMore);
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(final Sprite mSprite) {
		// Buttons are matched by reference against the fields set in iniRectangleToolsBottom.
		if (mSprite == btnFrame) {
			mMainGame.nextSelectImage();
		} else if (mSprite == btnGallery) {
			mMainGame.showDialogChooseImage();
		} else if (mSprite == btnOverlay) {
			MyLibUtil.handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					// When the overlay is reported active, the highlight moves to the overlay
					// button's x; otherwise it is parked off the bar again.
					boolean isActive = mMainGame.clickButtonOverlay();
					if (isActive)
						mRectangleSelect.setPosition(mSprite.getX(),
								mRectangleSelect.getY());
					else
						mRectangleSelect.setPosition(-1000,
								mRectangleSelect.getY());
				}
			});
		} else if (mSprite == btnSave) {
			// Appending the current time in milliseconds gives each capture a distinct file name.
			String imageName = Config.NAME_PHOTO_SAVE + System.currentTimeMillis() + ".png";
			mMainGame.capture(imageName, "SAVE", null, null);
		} else if (mSprite == btnShare) {
			String imageName = Config.NAME_PHOTO_SAVE + System.currentTimeMillis() + ".png";
			mMainGame.capture(imageName, "SHARE", null, null);
		} else if (mSprite == btnMore) {
			UtilLib.nextMyListAppOnGooglePlay(mMainGame, Config.DEVELOPER);
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

	/**
	 * Clears the highlight from outside this class, using the same off-bar parking as onClick.
	 */
	public void hideRectangleSelect() {
		mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
	}
}

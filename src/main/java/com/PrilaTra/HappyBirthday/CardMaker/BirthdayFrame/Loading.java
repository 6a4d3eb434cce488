/*
 * Builds a loading overlay on the scene's HUD. It is a transparent full-screen rectangle holding a
 * spinning icon and two black bars that start just off the top and bottom edges. showLoading
 * either fades in the icon alone, or first slides the bars together to cover the screen and then
 * fades in the icon. hideLoading plays the matching reverse. Each sequence reports its end through
 * the ILoading listener set with setmILoading. pDuration is shared, so hideLoading reuses the
 * duration chosen by the last showLoading call.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame;

import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.ILoading;
import com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.myinterface.ObjectImage;
import com.baselib.myconfig.ConfigScreen;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class Loading extends ObjectImage {
	
	Rectangle mRectangleLoading;
	Rectangle mRectangleTop, mRectangleBottom;
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	ITextureRegion mIconLoadingTTR;

	Sprite iconLoading;
	ILoading mILoading;
	
	float pDuration = 0.2f;
	/**
	 * Each bar is half the screen tall, so the two bars together cover it exactly. For example, an
	 * 800 px screen gives two 400 px bars meeting at y = 400.
	 */
	float pHeight = 0;
	public Loading(StartScene mStartScene) {
		super(mStartScene);	
		
		pHeight = ConfigScreen.SCREENHEIGHT/2.0f;
		mRectangleLoading = new Rectangle(
				0, 
				0, 
				ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,
				
				mStartScene.getVertexBufferObjectManager());
		
		// The top bar starts at y = -pHeight, entirely above the screen.
		mRectangleTop = new Rectangle(
				0, 
				-pHeight, 
				ConfigScreen.SCREENWIDTH,
				pHeight,
				
				mStartScene.getVertexBufferObjectManager());
		mRectangleTop.setColor(Color.BLACK);
		
		// The bottom bar starts at y = SCREENHEIGHT, entirely below the screen.
		mRectangleBottom = new Rectangle(
				0, 
				ConfigScreen.SCREENHEIGHT, 
				ConfigScreen.SCREENWIDTH,
				pHeight,
				
				mStartScene.getVertexBufferObjectManager());
		mRectangleBottom.setColor(Color.BLACK);
		
		mRectangleLoading.setZIndex(100);
		mRectangleLoading.setColor(Color.TRANSPARENT);
		
		
		mRectangleLoading.attachChild(mRectangleTop);
		mRectangleLoading.attachChild(mRectangleBottom);
		
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		
		// Every texture atlas this load creates is collected in mListBitmapTextureAtlas.
		mIconLoadingTTR = mStartScene.loadTextureRegion("icon_tools/", "icon_loading.png", 150, 150, mListBitmapTextureAtlas);
		
		// This centres the icon. For example, a width of 480 and a 150 px region give x = 240 - 75
		// = 165.
		float pX = mRectangleLoading.getWidth()/2 - mIconLoadingTTR.getWidth()/2;
		float pY = mRectangleLoading.getHeight()/2 - mIconLoadingTTR.getHeight()/2;
		iconLoading = new Sprite(
				pX, 
				pY, 
				mIconLoadingTTR, 
				mStartScene.getVertexBufferObjectManager());
		iconLoading.setZIndex(100);
		iconLoading.setVisible(false);
		iconLoading.setAlpha(0.5f);
		// The icon turns a full circle every second, endlessly, so only its visibility and alpha
		// decide whether it shows.
		RotationModifier mRotationModifier = new RotationModifier(1.0f, 0, 360);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(mRotationModifier);
		iconLoading.registerEntityModifier(mLoopEntityModifier);
		
		
		mRectangleLoading.attachChild(iconLoading);
		
		mStartScene.getmHud().attachChild(mRectangleLoading);
	}
	public void showLoading(boolean isBg){
		// The ad is hidden and the HUD is placed on the camera before animating, so the overlay is
		// drawn.
		mStartScene.setVisiableAdmob(false);
		
		mStartScene.getmCamera().setHUD(mStartScene.getmHud());
		if(!isBg){
			// On this path only the icon fades in, over 0.1 s, and the bars stay off screen.
			pDuration = 0.1f;
			
			iconLoading.setAlpha(0f);
			iconLoading.setVisible(true);
			AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 0, 1) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					if(mILoading!=null) mILoading.showLoadingCompleted();
				}
			};
			iconLoading.registerEntityModifier(mAlphaModifier);
		}else{
			pDuration = 0.5f;
			// slide the black bars in, then fade in the spinner
			MoveYModifier moveInTop = new MoveYModifier(pDuration, mRectangleTop.getY(), 0) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					
					iconLoading.setAlpha(0f);
					iconLoading.setVisible(true);
					AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 0, 1) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							if(mILoading!=null) mILoading.showLoadingCompleted();
						}
					};
					iconLoading.registerEntityModifier(mAlphaModifier);
					
				}
			};
			mRectangleTop.registerEntityModifier(moveInTop);
			
			// The bottom bar stops at pHeight and meets the top bar at mid-screen. Nothing is
			// triggered when it finishes, because the top bar has the same duration and carries
			// the callback.
			MoveYModifier moveInBottom = new MoveYModifier(pDuration, mRectangleBottom.getY(), pHeight) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
				}
			};
			mRectangleBottom.registerEntityModifier(moveInBottom);
		}
			
	}
	/**
	 * Pass the same isBg as the matching showLoading call. With false only the icon fades out, and
	 * any bars already in place stay where they are.
	 */
	public void hideLoading(boolean isBg){
		if(!isBg){
			AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 1, 0) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					// This callback has no null check, so a listener must be set before hiding
					// with isBg false.
					mILoading.closeLoadingCompleted();
				}
			};
			iconLoading.registerEntityModifier(mAlphaModifier);
		}else{
			AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, 1, 0) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					// After the icon fades out, the bars slide back to their start positions, and
					// completion is reported from the top bar.
					MoveYModifier moveOutTop = new MoveYModifier(pDuration, mRectangleTop.getY(), -pHeight) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							if(mILoading!=null) {
								mILoading.closeLoadingCompleted();
							}
						}
					};
					mRectangleTop.registerEntityModifier(moveOutTop);
					
					MoveYModifier moveOutBottom = new MoveYModifier(pDuration, mRectangleBottom.getY(), ConfigScreen.SCREENHEIGHT) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
						}
					};
					mRectangleBottom.registerEntityModifier(moveOutBottom);
				}
			};
			iconLoading.registerEntityModifier(mAlphaModifier);
			
		}
		
	}
	
	public ILoading getmILoading() {
		return mILoading;
	}
	public void setmILoading(ILoading mILoading) {
		this.mILoading = mILoading;
	}
}

package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.entity.modifier.EntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's entity tree: place, size, scale about the centre, rotation, alpha,
 * colour, visibility, z-index, children and modifiers. Nothing is drawn. Scene coordinates reach
 * local ones through each parent's place and scale (rotation is kept, not applied to touches).
 */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight, mScaleX = 1, mScaleY = 1, mRotation, mRotationCenterY,
			mAlpha = 1;
	protected Color mColor = Color.WHITE;
	protected boolean mVisible = true;
	protected int mZIndex;
	protected Entity mParent;
	protected final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	@Override
	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	@Override
	public void setScale(float pScale) {
		mScaleX = mScaleY = pScale;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setRotationCenterY(float pRotationCenterY) {
		mRotationCenterY = pRotationCenterY;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(Color pColor) {
		// This keeps the given object itself, whereas AndEngine's entity copies the values into
		// its own colour; the Color here has no setters, so sharing it changes nothing.
		mColor = pColor;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mColor = new Color(pRed, pGreen, pBlue, mColor.getAlpha());
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(Entity pEntity) {
		// Attaching an entity that already has a parent is accepted here, and it then stays in the
		// old parent's list as well; AndEngine's attachChild throws IllegalStateException for such
		// an entity.
		pEntity.mParent = this;
		mChildren.add(pEntity);
		pEntity.onAttached();
	}

	public boolean detachChild(Entity pEntity) {
		if (!mChildren.remove(pEntity))
			return false;
		pEntity.mParent = null;
		pEntity.onDetached();
		return true;
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	/** Orders the children by z-index; children of equal z-index keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(Entity a, Entity b) {
				return Integer.compare(a.mZIndex, b.mZIndex);
			}
		});
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Runs the modifiers, dropping the finished ones, then updates the children. */
	public void onUpdate(float pSecondsElapsed) {
		for (EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished())
				mEntityModifiers.remove(modifier);
		}
		for (Entity child : new ArrayList<Entity>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] parent = mParent == null ? new float[] { pX, pY }
				: mParent.convertSceneToLocalCoordinates(pX, pY);
		// Only place and scale are undone here, whereas AndEngine inverts the entity's whole scene
		// transform, rotation and skew included.
		return new float[] { (parent[0] - mX - mWidth / 2) / mScaleX + mWidth / 2,
				(parent[1] - mY - mHeight / 2) / mScaleY + mHeight / 2 };
	}

	public boolean contains(float pX, float pY) {
		float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	/** A registered touch area's handler; true when it took the touch. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}
}

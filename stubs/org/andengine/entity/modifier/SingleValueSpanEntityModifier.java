package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's single-value modifier: moves one value linearly from its start to
 * its end over the duration, then reports that it finished.
 */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	final float mDuration, mFromValue, mToValue;
	float mSecondsElapsed;

	public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return;
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		float percent = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * percent);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mFinished = false;
	}

	protected void onModifierFinished(IEntity pItem) {
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}

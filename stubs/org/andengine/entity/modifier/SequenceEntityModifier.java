package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's sequence modifier: runs its modifiers one after another.
 */
public class SequenceEntityModifier extends EntityModifier {
	final EntityModifier[] mEntityModifiers;
	int mCurrent;

	public SequenceEntityModifier(EntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished)
			return;
		mEntityModifiers[mCurrent].onUpdate(pSecondsElapsed, pItem);
		// Time left over when a modifier ends is dropped here, whereas AndEngine hands it to the
		// next modifier in the same update.
		if (mEntityModifiers[mCurrent].isFinished() && ++mCurrent == mEntityModifiers.length)
			mFinished = true;
	}

	@Override
	public void reset() {
		for (EntityModifier modifier : mEntityModifiers)
			modifier.reset();
		mCurrent = 0;
		mFinished = false;
	}
}

package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's endless loop modifier: starts its modifier again each time it ends.
 */
public class LoopEntityModifier extends EntityModifier {
	final EntityModifier mEntityModifier;

	public LoopEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		mEntityModifier.onUpdate(pSecondsElapsed, pItem);
		// Time left over when the inner modifier ends is dropped on restart, whereas AndEngine
		// feeds it into the next loop.
		if (mEntityModifier.isFinished())
			mEntityModifier.reset();
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}

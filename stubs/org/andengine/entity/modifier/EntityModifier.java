package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/**
 * Stand-in for AndEngine's entity modifier base, run by the entity it is registered on.
 */
public abstract class EntityModifier implements IModifier<IEntity> {
	protected boolean mFinished;

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}

package org.andengine.entity;

/**
 * Stand-in for AndEngine's entity interface: what modifiers and the game base ask of an entity.
 */
public interface IEntity {
	void setY(float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	boolean detachSelf();
}

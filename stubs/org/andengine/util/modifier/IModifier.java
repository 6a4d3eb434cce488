package org.andengine.util.modifier;

/**
 * Stand-in for AndEngine's modifier interface: something that changes an item over time.
 */
public interface IModifier<T> {
	void onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	class DeepCopyNotSupportedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}

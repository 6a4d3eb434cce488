package org.andengine.input.touch;

/**
 * Stand-in for AndEngine's touch event: one pointer's action at a place in scene units. The
 * action codes are MotionEvent's.
 */
public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2, ACTION_CANCEL = 3,
			ACTION_OUTSIDE = 4;

	final int mAction, mPointerID;
	final float mX, mY;

	/**
	 * AndEngine takes pooled events from TouchEvent.obtain, each with its MotionEvent, whereas
	 * these are built with new and hold none.
	 */
	public TouchEvent(int pAction, float pX, float pY, int pPointerID) {
		mAction = pAction;
		mX = pX;
		mY = pY;
		mPointerID = pPointerID;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mPointerID;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}

	public boolean isActionCancel() {
		return mAction == ACTION_CANCEL;
	}

	public boolean isActionOutside() {
		return mAction == ACTION_OUTSIDE;
	}
}

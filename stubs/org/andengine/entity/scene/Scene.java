package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's scene: the root of an entity tree and its touch areas. A touch goes
 * to the first area, in registration order (or the reverse, front to back), that holds it and
 * takes it; with binding on, the area that took a pointer's down gets that pointer's later
 * events wherever they land.
 */
public class Scene extends Entity {
	final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	final SparseArray<Entity> mBoundAreas = new SparseArray<Entity>();
	boolean mBindingOnActionDown, mFrontToBack;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Entity pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mBindingOnActionDown = pEnabled;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		float x = pEvent.getX(), y = pEvent.getY();
		if (mBindingOnActionDown && !pEvent.isActionDown()) {
			Entity bound = mBoundAreas.get(pEvent.getPointerID());
			if (bound != null) {
				if (pEvent.isActionUp() || pEvent.isActionCancel())
					mBoundAreas.remove(pEvent.getPointerID());
				if (touch(bound, pEvent, x, y))
					return true;
			}
		}
		int count = mTouchAreas.size();
		for (int i = 0; i < count; i++) {
			Entity area = mTouchAreas.get(mFrontToBack ? count - 1 - i : i);
			if (area.contains(x, y) && touch(area, pEvent, x, y)) {
				if (mBindingOnActionDown && pEvent.isActionDown())
					mBoundAreas.put(pEvent.getPointerID(), area);
				return true;
			}
		}
		return false;
	}

	static boolean touch(Entity pArea, TouchEvent pEvent, float pX, float pY) {
		float[] local = pArea.convertSceneToLocalCoordinates(pX, pY);
		return pArea.onAreaTouched(pEvent, local[0], local[1]);
	}
}

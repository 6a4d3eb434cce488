package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's ratio policy; it keeps the ratio it is given, and with no renderer
 * nothing letterboxes.
 */
public class RatioResolutionPolicy {
	public final float mRatio;

	public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
		mRatio = pCameraWidth / pCameraHeight;
	}
}

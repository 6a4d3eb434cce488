package org.andengine.engine.options;

/**
 * Stand-in for AndEngine's screen orientations; only the one the app asks for.
 */
public enum ScreenOrientation {
	/**
	 * AndEngine's enum also has LANDSCAPE_FIXED, LANDSCAPE_SENSOR and PORTRAIT_SENSOR.
	 */
	PORTRAIT_FIXED
}

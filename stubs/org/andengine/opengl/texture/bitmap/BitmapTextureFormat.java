package org.andengine.opengl.texture.bitmap;

/**
 * Stand-in for AndEngine's bitmap texture formats; only the one the app names.
 */
public enum BitmapTextureFormat {
	RGBA_8888
}

package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's texture filtering options; only the one the app names.
 */
public class TextureOptions {
	/**
	 * This carries no settings, whereas AndEngine's BILINEAR sets linear filtering with clamped
	 * edges.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
}

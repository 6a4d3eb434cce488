package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's texture region: where in its atlas a source sits, and its size.
 */
public class TextureRegion implements ITextureRegion {
	final float mX, mY, mWidth, mHeight;

	public TextureRegion(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}

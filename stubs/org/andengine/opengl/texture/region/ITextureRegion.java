package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's texture region: a part of an atlas, sized by its source.
 */
public interface ITextureRegion {
	float getWidth();

	float getHeight();
}

package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's texture manager; with no GPU there is nothing to upload to.
 */
public class TextureManager {
}

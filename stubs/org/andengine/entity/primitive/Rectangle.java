package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's coloured rectangle.
 */
public class Rectangle extends Entity {
	/**
	 * The manager is ignored here, whereas AndEngine's Rectangle builds its vertex buffer with it.
	 */
	public Rectangle(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}
}

package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine's vertex buffer manager; with no GL renderer it holds nothing.
 */
public class VertexBufferObjectManager {
}

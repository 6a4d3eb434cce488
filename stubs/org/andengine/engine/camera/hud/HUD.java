package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's HUD: a scene fixed to the camera, updated and touched before the
 * main scene.
 */
public class HUD extends Scene {
}

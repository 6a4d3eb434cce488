package com.baselib.base;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Stand-in for the maker's game base library: the engine activity that the game screens extend.
 * It loads texture regions from assets, builds the main scene and leaves its content to
 * createScene. Its banner calls are inert: no ad is shown.
 */
public abstract class BaseGame extends BaseGameActivity {
	protected Camera mCamera;
	protected HUD mHud;
	protected EngineOptions mEngineOptions;
	protected Scene mainScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	protected boolean isMultiTouch;

	public abstract void createResources();

	public abstract void createScene();

	@Override
	public void onCreateResources() {
		mVertexBufferObjectManager = getVertexBufferObjectManager();
		createResources();
	}

	@Override
	public Scene onCreateScene() {
		mainScene = new Scene();
		createScene();
		return mainScene;
	}

	/**
	 * Loads assets folder + file into its own atlas of the given size, adds the atlas to the list
	 * and returns the region, sized by the image.
	 */
	public ITextureRegion loadTextureRegion(String folder, String file, int width, int height,
			ArrayList<BitmapTextureAtlas> list) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), width, height,
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this,
				folder + file, 0, 0);
		atlas.load();
		list.add(atlas);
		return region;
	}

	public void removeEntity(IEntity entity) {
		entity.detachSelf();
	}

	public void setMultiTouch(boolean isMultiTouch) {
		this.isMultiTouch = isMultiTouch;
	}

	public HUD getmHud() {
		return mHud;
	}

	public Camera getmCamera() {
		return mCamera;
	}

	public void addAdmob(String keyAdmob, int gravity) {
	}

	public void setVisiableAdmob(boolean isVisiable) {
	}
}

package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's engine, with no GL thread: an update loop on the main looper, about
 * 60 ticks a second while started, updates the scene and the camera's HUD with the time that
 * passed; touches on the content view reach the HUD first, then the scene, in camera units.
 */
public class Engine {
	final EngineOptions mEngineOptions;
	final TextureManager mTextureManager = new TextureManager();
	final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	final Handler mHandler = new Handler(Looper.getMainLooper());
	Scene mScene;
	boolean mRunning;
	long mLastTick;

	final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, 16);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, 16);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	/**
	 * Takes elapsed seconds as a float, where AndEngine's Engine.onUpdate takes elapsed
	 * nanoseconds as a long.
	 */
	public void onUpdate(float pSecondsElapsed) {
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
		HUD hud = getCamera().getHUD();
		if (hud != null)
			hud.onUpdate(pSecondsElapsed);
	}

	/**
	 * Hands the pointer that the event is about to the HUD, then to the scene.
	 */
	public boolean onTouch(View pView, MotionEvent pEvent) {
		int index = pEvent.getActionIndex();
		int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN)
			action = TouchEvent.ACTION_DOWN;
		else if (action == MotionEvent.ACTION_POINTER_UP)
			action = TouchEvent.ACTION_UP;
		float scaleX = pView.getWidth() > 0 ? getCamera().getWidth() / pView.getWidth() : 1;
		float scaleY = pView.getHeight() > 0 ? getCamera().getHeight() / pView.getHeight() : 1;
		TouchEvent touchEvent = new TouchEvent(action, pEvent.getX(index) * scaleX,
				pEvent.getY(index) * scaleY, pEvent.getPointerId(index));
		HUD hud = getCamera().getHUD();
		if (hud != null && hud.onSceneTouchEvent(touchEvent))
			return true;
		return mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}
}

package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Stand-in for AndEngine's engine options. The audio, touch and render choices are kept; only
 * the camera is used, since the stand-in plays and draws nothing.
 */
public class EngineOptions {
	final Camera mCamera;
	final ScreenOrientation mScreenOrientation;
	final RatioResolutionPolicy mResolutionPolicy;
	final Options mAudioOptions = new Options(), mTouchOptions = new Options(),
			mRenderOptions = new Options();

	/**
	 * pFullscreen is dropped in this stub, unlike AndEngine, whose options keep it for
	 * isFullscreen(); orientation and resolution policy are stored here but have no getters.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mScreenOrientation = pScreenOrientation;
		mResolutionPolicy = pResolutionPolicy;
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Options getAudioOptions() {
		return mAudioOptions;
	}

	public Options getTouchOptions() {
		return mTouchOptions;
	}

	public Options getRenderOptions() {
		return mRenderOptions;
	}

	/** The flags of one options group. */
	public static class Options {
		public boolean mNeedsSound, mNeedsMusic, mNeedsMultiTouch, mDithering, mMultiSampling;

		public void setNeedsSound(boolean p) {
			mNeedsSound = p;
		}

		public void setNeedsMusic(boolean p) {
			mNeedsMusic = p;
		}

		public void setNeedsMultiTouch(boolean p) {
			mNeedsMultiTouch = p;
		}

		public void setDithering(boolean p) {
			mDithering = p;
		}

		public void setMultiSampling(boolean p) {
			mMultiSampling = p;
		}
	}
}

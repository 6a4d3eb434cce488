package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

/**
 * Stand-in for AndEngine's bitmap atlas: load() builds each source's bitmap, decorators
 * included, where the engine would upload it to the GPU; unload() lets them go.
 */
public class BitmapTextureAtlas {
	final int mWidth, mHeight;
	final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
	final ArrayList<Bitmap> mBitmaps = new ArrayList<Bitmap>();

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
			BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource) {
		mSources.add(pSource);
	}

	/**
	 * Bitmaps are built at once on the calling thread here, whereas AndEngine's load() hands the
	 * atlas to its texture manager for upload to the GPU.
	 */
	public void load() {
		unload();
		for (IBitmapTextureAtlasSource source : mSources)
			mBitmaps.add(source.onLoadBitmap(Bitmap.Config.ARGB_8888));
	}

	public void unload() {
		mBitmaps.clear();
	}
}

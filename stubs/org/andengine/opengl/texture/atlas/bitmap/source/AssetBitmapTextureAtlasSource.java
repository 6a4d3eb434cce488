package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.StreamUtils;

/**
 * Stand-in for AndEngine's asset source: an image from the app's assets, decoded at once so that
 * its size is known.
 */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	final Bitmap mBitmap;

	AssetBitmapTextureAtlasSource(Bitmap pBitmap) {
		mBitmap = pBitmap;
	}

	public static AssetBitmapTextureAtlasSource create(Context pContext, String pAssetPath) {
		InputStream in = null;
		try {
			in = pContext.getAssets().open(pAssetPath);
			// The whole image is decoded here, whereas AndEngine's create reads only the image
			// bounds and decodes the pixels in onLoadBitmap.
			return new AssetBitmapTextureAtlasSource(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		} finally {
			StreamUtils.close(in);
		}
	}

	@Override
	public int getTextureWidth() {
		return mBitmap.getWidth();
	}

	@Override
	public int getTextureHeight() {
		return mBitmap.getHeight();
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		return mBitmap.copy(pBitmapConfig, true);
	}

	@Override
	public AssetBitmapTextureAtlasSource deepCopy() {
		return new AssetBitmapTextureAtlasSource(mBitmap);
	}
}

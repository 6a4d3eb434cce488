package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's region factory: places a source in an atlas and gives its region.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas,
			IBitmapTextureAtlasSource pSource, int pX, int pY) {
		pAtlas.addTextureAtlasSource(pSource);
		return new TextureRegion(pX, pY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pX, int pY) {
		// The asset path is used as given, whereas AndEngine prepends the base path set through
		// setAssetBasePath.
		return createFromSource(pAtlas, AssetBitmapTextureAtlasSource.create(pContext, pAssetPath),
				pX, pY);
	}
}

/*
 * Wallpaper service whose engine redraws when the surface changes or becomes visible. Each draw
 * reads the "keyBg" path from SharePref again and decodes the file. A path stored later, as
 * DialogSave's live wallpaper button does, therefore shows on the next redraw.
 */
package com.PrilaTra.HappyBirthday.CardMaker.BirthdayFrame.livewallpaper;

import admob.libs.SharePref;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Live wallpaper showing the card stored under "keyBg", scaled to the surface.
 */
public class MainLiveWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new CardEngine();
	}

	class CardEngine extends Engine {
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			draw(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible)
				draw(getSurfaceHolder());
		}

		void draw(SurfaceHolder holder) {
			String path = new SharePref(MainLiveWallpaperService.this).get("keyBg", null);
			// A missing key or an unreadable file gives null, and the surface is then posted
			// without being drawn on.
			Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
			Canvas canvas = holder.lockCanvas();
			// A null canvas means the surface cannot be drawn, so there is nothing to unlock.
			if (canvas == null)
				return;
			if (bitmap != null)
				canvas.drawBitmap(bitmap, null,
						new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
			holder.unlockCanvasAndPost(canvas);
		}
	}
}

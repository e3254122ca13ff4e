/*
 * Live wallpaper that fills the whole surface with one bitmap resource, stretched to the current
 * surface size. The engine draws when the surface reports a new size and when it becomes visible.
 * onSurfaceChanged stores the width and height that draw then uses for its target rectangle.
 */
package com.zaldefen.fingerprint.scanner.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LWPService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new LWPEngine();
	}

	private class LWPEngine extends Engine {

		private final Handler mHandler = new Handler();

		private final Runnable mUpdateDisplay = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};

		/**
		 * These hold the size last reported by onSurfaceChanged. They are zero until that first
		 * call, which would give an empty target rectangle.
		 */
		private int screenWidth;
		private int screenHeight;

		private LWPEngine() {

		}

		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				// lockCanvas can return null when the surface is not ready, and then nothing is
				// drawn for this call.
				c = holder.lockCanvas();
				if (c != null) {
					Paint pnt = new Paint();
					Bitmap b = BitmapFactory.decodeResource(getResources(),
							R.drawable.bkgd);
					// A null source rectangle takes the whole bitmap, which is scaled to the
					// screen, so its aspect ratio follows the screen.
					c.drawBitmap(b, null, new Rect(0, 0, screenWidth,
							screenHeight), pnt);
				}
			} finally {
				// This runs in finally so a locked canvas is posted back even if decoding or
				// drawing throws.
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}

			mHandler.removeCallbacks(mUpdateDisplay);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				draw();
			} else {
				mHandler.removeCallbacks(mUpdateDisplay);
			}
		}


		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			screenWidth = width;
			screenHeight = height;
			draw();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			mHandler.removeCallbacks(mUpdateDisplay);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mHandler.removeCallbacks(mUpdateDisplay);
		}
	}

}

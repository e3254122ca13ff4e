/*
 * Checks the live wallpaper's drawing: Launcher.drawWallpaper binds the service, attaches an
 * engine on a 600 by 1000 surface and makes it visible. The returned canvas must record the bkgd
 * drawable drawn from the origin at that full surface size, once per frame.
 */
package com.zaldefen.fingerprint.scanner.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LWPServiceTest {

	@Test
	public void paintsTheBackgroundStretchedOverTheWholeSurface() throws Exception {
		String frame = "Bitmap for resource:com.zaldefen.fingerprint.scanner.game:drawable/bkgd"
				+ " at (0,0) with height=1000 and width=600";
		// One frame when the surface gets its size, one when the engine becomes visible.
		assertEquals(frame + "\n" + frame, shadowOf(Launcher.drawWallpaper(600, 1000)).getDescription());
	}
}

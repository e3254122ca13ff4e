/*
 * Drives the app from outside through Robolectric. app() resolves and starts the launcher
 * activity, then prints its view tree. wallpaper() binds the wallpaper service the way a host
 * does, then prints what the surface canvas recorded. launch and drawWallpaper are static so the
 * other tests in this package reach the same state as a real start. The service handles attach and
 * visibility through messages on the main looper, so drawWallpaper idles that looper after each
 * step before going on.
 */
package com.zaldefen.fingerprint.scanner.game;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android does it: starts the app from its launcher intent as the home screen
 * does, or the live wallpaper as the wallpaper picker does, and prints what each shows. Run by the
 * README's start commands; surefire's default includes leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void app() throws Exception {
		// Sends android.util.Log output, such as the stub SDKs' log lines, to stdout so it appears
		// beside the printed tree.
		ShadowLog.stream = System.out;
		// Starting from the decor view makes the printout include the window's own frame views
		// around the app's layout.
		print(launch().get().getWindow().getDecorView(), "");
	}

	@Test
	public void wallpaper() throws Exception {
		// The shadow canvas description lists each draw on the 720 by 1280 surface, one line per
		// frame.
		System.out.println(shadowOf(drawWallpaper(720, 1280)).getDescription());
	}

	/** Starts the activity that the launcher intent names, through to resume. */
	static ActivityController<? extends Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the activity as the home screen does; this is null if no launcher activity is
		// declared, and then the next line throws NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the resolved component, so the launched type follows the manifest;
		// asSubclass throws ClassCastException if it is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so the controller holds a
		// showing activity.
		return Robolectric.buildActivity(type, intent).setup();
	}

	/**
	 * Binds the app's wallpaper service with the WallpaperService interface intent, attaches an
	 * engine on a surface of the given size, makes it visible and gives back the surface's canvas.
	 */
	static Canvas drawWallpaper(int width, int height) throws Exception {
		// Sets the configuration to the surface size in dp at mdpi, where one dp is one pixel, so
		// resources and display metrics match the size given to attach.
		RuntimeEnvironment.setQualifiers("w" + width + "dp-h" + height + "dp-mdpi");
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
		// Takes the first service in this package that handles the wallpaper interface action;
		// get(0) throws if none is declared.
		ServiceInfo info = context.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo;
		Class<? extends WallpaperService> type = Class.forName(info.name).asSubclass(WallpaperService.class);
		WallpaperService service = Robolectric.buildService(type, intent).create().get();
		// One-element array so the anonymous connection can store the engine it is handed, which a
		// plain local could not be assigned from inside it.
		IWallpaperEngine[] engine = new IWallpaperEngine[1];
		// Minimal host side of the connection: only attachEngine keeps anything, the other
		// callbacks do nothing.
		IWallpaperConnection connection = new IWallpaperConnection.Stub() {
			public void attachEngine(IWallpaperEngine attached, int displayId) {
				engine[0] = attached;
			}
			public void engineShown(IWallpaperEngine shown) {
			}
			public android.os.ParcelFileDescriptor setWallpaper(String name) {
				return null;
			}
			public void onWallpaperColorsChanged(android.app.WallpaperColors colors, int displayId) {
			}
			public void onLocalWallpaperColorsChanged(android.graphics.RectF area,
					android.app.WallpaperColors colors, int displayId) {
			}
		};
		// Attaches as the system wallpaper on the default display, not as a preview, with a fresh
		// Binder as window token, the requested size and no padding.
		IWallpaperService.Stub.asInterface(service.onBind(intent)).attach(connection, new Binder(),
				WindowManager.LayoutParams.TYPE_WALLPAPER, false, width, height, new Rect(),
				Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
		// Runs the posted attach, which creates the engine and calls attachEngine; without this
		// idle engine[0] is still null on the next line.
		shadowOf(Looper.getMainLooper()).idle();
		engine[0].setVisibility(true);
		// Delivers the posted visibility change, which draws the second frame.
		shadowOf(Looper.getMainLooper()).idle();
		// The binder wrapper holds the app's Engine in its mEngine field, read here by reflection.
		WallpaperService.Engine attached = ReflectionHelpers.getField(engine[0], "mEngine");
		// The surface shadow's canvas field is the canvas whose shadow recorded what the engine
		// drew.
		return ReflectionHelpers.getField(Shadow.extract(attached.getSurfaceHolder().getSurface()), "canvas");
	}

	private static void print(View view, String indent) {
		// Views without an id print none; otherwise the id's resource entry name follows a #.
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		// Recurses depth first, two more spaces per level, so the output reads as the view tree.
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}

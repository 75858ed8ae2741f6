package com.torvimex.fallseasonlv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;

/**
 * Does Android's part for the tests and the start: binds the wallpaper service, gets its engine,
 * gives it a phone-sized surface and makes it visible. Frames run on the main looper's clock.
 */
final class RunningWallpaper {
	static final int SURFACE_WIDTH = 1080, SURFACE_HEIGHT = 1800;

	final MainActivity service = Robolectric.setupService(MainActivity.class);
	final WallpaperService.Engine engine = service.onCreateEngine();

	RunningWallpaper() {
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, SURFACE_WIDTH, SURFACE_HEIGHT);
		engine.onVisibilityChanged(true);
	}

	void frames(double seconds) {
		// Idles the paused main looper for the given time. The stub engine posts a frame every 16
		// ms, so 1 second gives about 62 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	void set(String key, Object value) {
		android.content.SharedPreferences.Editor editor = service.getSharedPreferences(MainActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit();
		// Only Boolean and String values are handled; any other type fails the String cast.
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		// When called on the main thread, as here, commit tells any change listener on this file
		// before it returns.
		editor.commit();
	}

	/** Leaves parked at y 1100 are off screen and not moving. */
	static int parked(Entity group) {
		int parked = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildByIndex(i).getY() == 1100) {
				parked++;
			}
		}
		return parked;
	}
}

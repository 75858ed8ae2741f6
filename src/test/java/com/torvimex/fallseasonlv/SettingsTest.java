/*
 * Checks the settings from three sides. The wallpaper's service metadata must name
 * SettingsActivity. Clicking rows in the real settings list must change the running wallpaper
 * through the shared preference file. WallpaperPreferences must store its nine integer values all
 * together or not at all.
 */
package com.torvimex.fallseasonlv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.Preference;
import android.service.wallpaper.WallpaperService;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void wallpaperInfoNamesTheSettingsActivity() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
		// Takes the first service of this package that handles the wallpaper interface.
		// GET_META_DATA is needed so WallpaperInfo can find the wallpaper's XML.
		ResolveInfo service = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA).get(0);
		assertEquals(SettingsActivity.class.getName(), new WallpaperInfo(context, service).getSettingsActivity());
	}

	/**
	 * Clicks every row whose preference has this key, as a tap would; a key with no row clicks
	 * nothing.
	 */
	private static void clickRow(ListView list, String key) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
				list.performItemClick(adapter.getView(i, null, list), i, i);
			}
		}
	}

	@Test
	public void settingsScreenChangesTheRunningWallpaper() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		wallpaper.frames(1);
		ListView list = Robolectric.buildActivity(SettingsActivity.class).setup().get().getListView();

		clickRow(list, "LeafSpawnCount");
		wallpaper.frames(0.1);
		// The first click opened the leaf count's choice dialog. Picking its first item must leave
		// only the high group moving, the same result as setting the count to 10.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		wallpaper.frames(1);
		assertEquals(0, RunningWallpaper.parked(MainActivity.mSpriteGroupHIGH));
		assertEquals(10, RunningWallpaper.parked(MainActivity.mSpriteGroupMid));
		assertEquals(10, RunningWallpaper.parked(MainActivity.mSpriteGroupLow));

		// Clicking the checkbox row turns removeBackground on, which must move the backdrop to
		// (2000, 2000).
		clickRow(list, "removeBackground");
		wallpaper.frames(2);
		assertEquals(2000, MainActivity.backDrop.getX(), 0);
		assertEquals(2000, MainActivity.backDrop.getY(), 0);
	}

	@Test
	public void wallpaperPreferencesStoreAllNineValuesOrNone() {
		Context context = RuntimeEnvironment.getApplication();
		HashMap<String, Integer> defaults = new WallpaperPreferences(context).getUserDetails();
		assertEquals(9, defaults.size());
		assertEquals(1, (int) defaults.get(WallpaperPreferences.KEY_TAPJOY_AD_COUNTER));
		assertEquals(1, (int) defaults.get(WallpaperPreferences.KEY_LEFT_REVIEW_COUNTER));
		assertEquals(0, (int) defaults.get(WallpaperPreferences.KEY_UNLOCK_LEAF_TYPE));

		HashMap<String, Integer> values = new HashMap<String, Integer>();
		// Each key gets its own value, 5 to 13 for nine keys, so a value stored under the wrong
		// key would show in the comparison.
		int value = 5;
		for (String key : defaults.keySet()) {
			values.put(key, value++);
		}
		HashMap<String, Integer> partial = new HashMap<String, Integer>(values);
		partial.remove(WallpaperPreferences.KEY_DV_MESSAGE);
		// With one key missing, createGameSession must throw, and the next read must still give
		// the defaults, so nothing may be written before the throw.
		assertThrows(NullPointerException.class, () -> new WallpaperPreferences(context).createGameSession(partial));
		assertEquals(defaults, new WallpaperPreferences(context).getUserDetails());

		new WallpaperPreferences(context).createGameSession(values);
		assertEquals(values, new WallpaperPreferences(context).getUserDetails());
	}
}

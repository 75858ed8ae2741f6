/*
 * Shows the settings list built from the wallpaper_settings resource.
 */
package com.torvimex.fallseasonlv;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The screen the wallpaper picker opens. It writes to the preference file that MainActivity
 * listens to.
 */
public class SettingsActivity extends PreferenceActivity
{
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This must come before addPreferencesFromResource, so the preferences built there read
		// and save this file instead of the default one.
		getPreferenceManager().setSharedPreferencesName(MainActivity.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);
	}
}

/*
 * Stores nine integer counters and unlock values in a private SharedPreferences file kept apart
 * from the "wallpaper_settings" file. createGameSession writes all nine from a map and commits
 * them. getUserDetails reads them back into a new map, with a default of 1 for the two counters
 * and 0 for the rest. The getters and setters expose the underlying preferences and editor;
 * replacing one does not update the other.
 */
package com.torvimex.fallseasonlv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class WallpaperPreferences {
    // Shared Preferences
    SharedPreferences pref;
     

    // Editor for Shared preferences
    SharedPreferences.Editor editor;
     
    // Context
    Context _context;
     
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
     
    // Sharedpref file name
    private static final String PREF_NAME = "com.torvimex.fallseasonlv";
     
    /**
     * These keys are shared by createGameSession and getUserDetails, and callers must build their
     * maps with them.
     */
    public static final String KEY_TAPJOY_AD_COUNTER = "tapjoy_adCounter";
    public static final String KEY_TAPJOY_POINTS = "tapjoy_points";
    public static final String KEY_LEFT_REVIEW = "left_review";
    public static final String KEY_LEFT_REVIEW_COUNTER = "left_reviewCounter";
    public static final String KEY_UNLOCK_LEAF_TYPE = "leafType_unlock";
    public static final String KEY_UNLOCK_NO_BACKGROUND = "noBackground_unlock";
    public static final String KEY_UNLOCK_GRADIENT_BACKGROUND = "gradientBackground_unlock";
    public static final String KEY_UNLOCK_COLORED_BACKGROUND = "coloredBackground_unlock";
    public static final String KEY_DV_MESSAGE = "dv_message";
    
     
     
    /**
     * One editor is made here and reused for every write, so its puts stay pending until commit.
     */
    public WallpaperPreferences(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
     
    /**
     * Store the game session values
     * */
    public void createGameSession(HashMap<String, Integer> map){
        // Every key must be present in the map. A missing key gives null, and unboxing it throws
        // before commit. The puts already made then stay pending in the shared editor until some
        // later commit.
        editor.putInt(KEY_TAPJOY_AD_COUNTER, map.get(KEY_TAPJOY_AD_COUNTER));
        editor.putInt(KEY_TAPJOY_POINTS, map.get(KEY_TAPJOY_POINTS));
        editor.putInt(KEY_LEFT_REVIEW, map.get(KEY_LEFT_REVIEW));
        editor.putInt(KEY_LEFT_REVIEW_COUNTER, map.get(KEY_LEFT_REVIEW_COUNTER));
        editor.putInt(KEY_UNLOCK_LEAF_TYPE, map.get(KEY_UNLOCK_LEAF_TYPE));
        editor.putInt(KEY_UNLOCK_NO_BACKGROUND, map.get(KEY_UNLOCK_NO_BACKGROUND));
        editor.putInt(KEY_UNLOCK_GRADIENT_BACKGROUND, map.get(KEY_UNLOCK_GRADIENT_BACKGROUND));
        editor.putInt(KEY_UNLOCK_COLORED_BACKGROUND, map.get(KEY_UNLOCK_COLORED_BACKGROUND));
        editor.putInt(KEY_DV_MESSAGE, map.get(KEY_DV_MESSAGE));
        // commit writes synchronously, so the caller blocks until the write finishes.
        editor.commit();
    }
   
    public HashMap<String, Integer> getUserDetails()
    {
    	// Returns a fresh map on each call, so changes to it are saved only when it is passed back
    	// to createGameSession.
    	HashMap<String, Integer> user = new HashMap<String, Integer>();
        //get details
        user.put(KEY_TAPJOY_AD_COUNTER, pref.getInt(KEY_TAPJOY_AD_COUNTER, 1));
        user.put(KEY_TAPJOY_POINTS, pref.getInt(KEY_TAPJOY_POINTS, 0));
        user.put(KEY_LEFT_REVIEW, pref.getInt(KEY_LEFT_REVIEW, 0));
        user.put(KEY_LEFT_REVIEW_COUNTER, pref.getInt(KEY_LEFT_REVIEW_COUNTER, 1));
        user.put(KEY_UNLOCK_LEAF_TYPE, pref.getInt(KEY_UNLOCK_LEAF_TYPE, 0));
        user.put(KEY_UNLOCK_NO_BACKGROUND, pref.getInt(KEY_UNLOCK_NO_BACKGROUND, 0));
        user.put(KEY_UNLOCK_GRADIENT_BACKGROUND, pref.getInt(KEY_UNLOCK_GRADIENT_BACKGROUND, 0));
        user.put(KEY_UNLOCK_COLORED_BACKGROUND, pref.getInt(KEY_UNLOCK_COLORED_BACKGROUND, 0));
        user.put(KEY_DV_MESSAGE, pref.getInt(KEY_DV_MESSAGE, 0));
         
        return user;
    }
       
	public SharedPreferences getPref() {
		return pref;
	}
	/**
	 * Only reads move to the new preferences; the editor still writes to whatever file it was
	 * created for.
	 */
	public void setPref(SharedPreferences pref) {
		this.pref = pref;
	}
	public SharedPreferences.Editor getEditor() {
		return editor;
	}
	/**
	 * Redirects every later write made by createGameSession to this editor.
	 */
	public void setEditor(SharedPreferences.Editor editor) {
		this.editor = editor;
	}
}

/*
 * Asserts nothing. Each printed line splits every group into leaves still on their path and leaves
 * parked at y 1100, and adds the backdrop's place and tint and the camera center, so a change in
 * any of them shows by eye.
 */
package com.torvimex.fallseasonlv;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper as Android does and prints what the scene shows once a second for five
 * seconds. Run it with: mvn -B -q test -Dtest=StartWallpaper
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
	@Test
	public void start() {
		RunningWallpaper wallpaper = new RunningWallpaper();
		Camera camera = wallpaper.service.getEngine().getCamera();
		for (int second = 1; second <= 5; second++) {
			wallpaper.frames(1);
			System.out.printf("%d s: leaves high %s, mid %s, low %s; backdrop at (%.0f, %.0f) color (%.2f, %.2f, %.2f); camera center (%.0f, %.0f)%n",
					second, leaves(MainActivity.mSpriteGroupHIGH), leaves(MainActivity.mSpriteGroupMid), leaves(MainActivity.mSpriteGroupLow),
					MainActivity.backDrop.getX(), MainActivity.backDrop.getY(),
					MainActivity.backDrop.getRed(), MainActivity.backDrop.getGreen(), MainActivity.backDrop.getBlue(),
					camera.getCenterX(), camera.getCenterY());
		}
	}

	private static String leaves(Entity group) {
		int parked = RunningWallpaper.parked(group);
		// Moving leaves are the children not at the parked y: 10 children with 3 parked print "7
		// on their path/3 parked".
		return (group.getChildCount() - parked) + " on their path/" + parked + " parked";
	}
}

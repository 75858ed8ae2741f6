/*
 * Drives the wallpaper with real touch and offset events. A tap is turned from scene to surface
 * coordinates and sent as a down followed by an up. Leaf hits are counted with Leaf.contains, and
 * offset changes are checked on the stub engine's camera in both orientations.
 */
package com.torvimex.fallseasonlv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.MotionEvent;

import com.torvimex.fallseasonlv.sprite.Leaf;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchAndScrollTest {
	private final RunningWallpaper wallpaper = new RunningWallpaper();

	/** Touches the surface where the camera, still at its start, shows the scene point. */
	private void touch(float sceneX, float sceneY) {
		// Inverts the stub engine's mapping for a 480 by 800 camera at the origin, flipping y:
		// scene (240, 200) becomes surface (540, 1350).
		float x = sceneX / 480 * RunningWallpaper.SURFACE_WIDTH, y = (800 - sceneY) / 800 * RunningWallpaper.SURFACE_HEIGHT;
		wallpaper.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		wallpaper.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static List<Leaf> leaves() {
		List<Leaf> leaves = new ArrayList<>();
		for (Entity group : new Entity[] { MainActivity.mSpriteGroupHIGH, MainActivity.mSpriteGroupMid, MainActivity.mSpriteGroupLow }) {
			for (int i = 0; i < group.getChildCount(); i++) {
				leaves.add((Leaf) group.getChildByIndex(i));
			}
		}
		return leaves;
	}

	private static int leavesAt(float x, float y) {
		return (int) leaves().stream().filter(leaf -> leaf.contains(x, y)).count();
	}

	@Test
	public void aTouchedLeafBlinksAndEmptySkyChangesNoLeaf() {
		Leaf touched = null;
		while (touched == null) {
			wallpaper.frames(0.5);
			for (Leaf leaf : leaves()) {
				// Picks a leaf well inside the view and alone under its own center, so the tap
				// hits it and no other leaf. Frames keep running until such a leaf exists.
				if (leaf.getX() > 50 && leaf.getX() < 430 && leaf.getY() > 100 && leaf.getY() < 700 && leavesAt(leaf.getX(), leaf.getY()) == 1) {
					touched = leaf;
				}
			}
		}
		touch(touched.getX(), touched.getY());
		wallpaper.frames(0.1);
		for (Leaf leaf : leaves()) {
			// After 0.1 s, only the touched leaf may be fading.
			assertEquals(leaf == touched, leaf.getAlpha() < 1);
		}
		wallpaper.frames(2.5);
		assertEquals(1, touched.getAlpha(), 0);

		float[] sky = null;
		// Searches a grid from (40, 100) in steps of 80 and 100 for a point no leaf covers. If no
		// such point is found, sky stays null and the touch below throws.
		for (int x = 40; sky == null && x < 480; x += 80) {
			for (int y = 100; sky == null && y < 700; y += 100) {
				sky = leavesAt(x, y) == 0 ? new float[] { x, y } : null;
			}
		}
		touch(sky[0], sky[1]);
		wallpaper.frames(0.1);
		assertTrue(leaves().stream().allMatch(leaf -> leaf.getAlpha() == 1));
	}

	@Test
	public void offsetsPanTheCameraInPortraitAndLandscape() {
		Camera camera = wallpaper.service.getEngine().getCamera();
		// xStep 0.25 means five pages. The first and last page must put the center at 240 and 720
		// in portrait, and at 160 and 640 in landscape, so both orientations span 480.
		wallpaper.engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		assertEquals(240, camera.getCenterX(), 0);
		wallpaper.engine.onOffsetsChanged(1, 0, 0.25f, 0, -1080, 0);
		assertEquals(720, camera.getCenterX(), 0);

		Configuration landscape = new Configuration(wallpaper.service.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		wallpaper.service.onConfigurationChanged(landscape);
		wallpaper.engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		assertEquals(160, camera.getCenterX(), 0);
		wallpaper.engine.onOffsetsChanged(1, 0, 0.25f, 0, -1080, 0);
		assertEquals(640, camera.getCenterX(), 0);
	}
}

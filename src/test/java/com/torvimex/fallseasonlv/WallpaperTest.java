/*
 * Checks the running wallpaper against its preferences. Each test builds a fresh wallpaper, lets
 * frames run, changes a preference, lets more frames run, then reads the scene through
 * MainActivity's static fields and ResourceManager's atlas. Expected texture widths come from the
 * PNG files themselves.
 */
package com.torvimex.fallseasonlv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.torvimex.fallseasonlv.manager.ResourceManager;
import com.torvimex.fallseasonlv.sprite.Leaf;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private final RunningWallpaper wallpaper = new RunningWallpaper();

	private static SpriteGroup[] groups() {
		return new SpriteGroup[] { MainActivity.mSpriteGroupHIGH, MainActivity.mSpriteGroupMid, MainActivity.mSpriteGroupLow };
	}

	private int assetWidth(String name) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Reads only the image header, so no bitmap is built and outWidth holds the file's width.
		options.inJustDecodeBounds = true;
		try (InputStream in = wallpaper.service.getAssets().open("gfx/" + name)) {
			BitmapFactory.decodeStream(in, null, options);
		}
		return options.outWidth;
	}

	@Test
	public void startShowsTheBackdropAndThreeGroupsOfTenFallingLeaves() {
		wallpaper.frames(1);
		assertSame(MainActivity.mScene, wallpaper.service.getEngine().getScene());
		assertSame(MainActivity.mScene, MainActivity.backDrop.getParent());
		// The backdrop starts at (400, 450); the background test expects this same place back
		// after the background is restored.
		assertEquals(400, MainActivity.backDrop.getX(), 0);
		assertEquals(450, MainActivity.backDrop.getY(), 0);
		float[] before = new float[10];
		for (SpriteGroup group : groups()) {
			assertSame(MainActivity.mScene, group.getParent());
			assertEquals(10, group.getChildCount());
		}
		for (int i = 0; i < 10; i++) {
			before[i] = MainActivity.mSpriteGroupHIGH.getChildByIndex(i).getY();
			// A high leaf at 1100 would be parked; none may be after the first second.
			assertNotEquals(1100, before[i], 0);
		}
		wallpaper.frames(0.5);
		for (int i = 0; i < 10; i++) {
			assertNotEquals(before[i], MainActivity.mSpriteGroupHIGH.getChildByIndex(i).getY(), 0);
		}
	}

	@Test
	public void leafCountMovesTenTwentyOrThirtyLeaves() {
		wallpaper.frames(1);
		// By default the mid group moves and the low group stays parked.
		assertEquals(0, RunningWallpaper.parked(MainActivity.mSpriteGroupMid));
		assertEquals(10, RunningWallpaper.parked(MainActivity.mSpriteGroupLow));

		// The count is stored as a string; 10 parks the mid group too.
		wallpaper.set("LeafSpawnCount", "10");
		wallpaper.frames(1);
		assertEquals(0, RunningWallpaper.parked(MainActivity.mSpriteGroupHIGH));
		assertEquals(10, RunningWallpaper.parked(MainActivity.mSpriteGroupMid));
		assertEquals(10, RunningWallpaper.parked(MainActivity.mSpriteGroupLow));

		wallpaper.set("LeafSpawnCount", "30");
		wallpaper.frames(1);
		for (SpriteGroup group : groups()) {
			assertEquals(0, RunningWallpaper.parked(group));
		}
	}

	/** How far the high leaves get along their looping 1000-px fall in one second. */
	private float fallInOneSecond() {
		float[] before = new float[10];
		for (int i = 0; i < 10; i++) {
			before[i] = MainActivity.mSpriteGroupHIGH.getChildByIndex(i).getY();
		}
		wallpaper.frames(1);
		float fall = 0;
		for (int i = 0; i < 10; i++) {
			// Keeps each fall between 0 and 1000 even when a leaf loops back to the top. From 100
			// to 850 gives -750; -750 % 1000 is -750, plus 1000 is 250, and 250 % 1000 stays 250.
			fall += ((before[i] - MainActivity.mSpriteGroupHIGH.getChildByIndex(i).getY()) % 1000 + 1000) % 1000;
		}
		return fall;
	}

	@Test
	public void leafSpeedOneIsAboutFourTimesSpeedThree() {
		wallpaper.set("LeafSpeed", "3");
		// The half second lets the new speed take hold before the measured second starts.
		wallpaper.frames(0.5);
		float slow = fallInOneSecond();
		wallpaper.set("LeafSpeed", "1");
		wallpaper.frames(0.5);
		float fast = fallInOneSecond();
		// Speed 1 must fall between three and five times as far as speed 3 in the same second.
		assertTrue("fast " + fast + ", slow " + slow, fast > 3 * slow && fast < 5 * slow);
	}

	@Test
	public void leafSetSwapsTheAtlasAndTheLeaves() throws IOException {
		wallpaper.frames(0.5);
		BuildableBitmapTextureAtlas oldAtlas = ResourceManager.getInstance().mBuildableBitmapTextureAtlas;
		SpriteGroup oldGroup = MainActivity.mSpriteGroupHIGH;

		wallpaper.set("leafSet", "swirlPack");
		wallpaper.frames(0.5);
		BuildableBitmapTextureAtlas atlas = ResourceManager.getInstance().mBuildableBitmapTextureAtlas;
		// The new leaf set must bring a new atlas that is loaded to hardware, and the old atlas
		// must be unloaded.
		assertNotSame(oldAtlas, atlas);
		assertFalse(oldAtlas.isLoadedToHardware());
		assertTrue(atlas.isLoadedToHardware());
		assertNull(oldGroup.getParent());
		// Three groups of ten give 30 touch areas; any areas left from the old leaves would raise
		// the count.
		assertEquals(30, MainActivity.mScene.getTouchAreas().size());
		// The test takes a tile as a fifth of the sheet's width.
		int tileWidth = assetWidth("SwirlLeaves.png") / 5;
		// The two sheets must give different tile widths, or the width check below could not tell
		// the sets apart.
		assertNotEquals(assetWidth("tiledleavesR.png") / 5, tileWidth);
		for (SpriteGroup group : groups()) {
			assertSame(atlas, group.getTexture());
			assertEquals(10, group.getChildCount());
			Leaf leaf = (Leaf) group.getChildByIndex(0);
			assertSame(atlas, leaf.getTiledTextureRegion().getTexture());
			assertEquals(tileWidth, leaf.getTiledTextureRegion().getWidth(), 0);
		}

		wallpaper.set("leafSet", "maplePack");
		wallpaper.frames(0.5);
		// maplePack must leave no atlas at all, unload the swirl atlas and leave no sprite group
		// holding leaves in the scene.
		assertNull(ResourceManager.getInstance().mBuildableBitmapTextureAtlas);
		assertFalse(atlas.isLoadedToHardware());
		for (int i = 0; i < MainActivity.mScene.getChildCount(); i++) {
			Entity child = MainActivity.mScene.getChildByIndex(i);
			assertFalse(child instanceof SpriteGroup && child.getChildCount() > 0);
		}
	}

	@Test
	public void removeBackgroundMovesTheBackdropOutOfViewAndBack() {
		wallpaper.frames(2);
		wallpaper.set("removeBackground", true);
		wallpaper.frames(2);
		// Removing the background moves the backdrop to (2000, 2000), out of view.
		assertEquals(2000, MainActivity.backDrop.getX(), 0);
		assertEquals(2000, MainActivity.backDrop.getY(), 0);

		wallpaper.set("removeBackground", false);
		wallpaper.frames(2);
		assertEquals(400, MainActivity.backDrop.getX(), 0);
		assertEquals(450, MainActivity.backDrop.getY(), 0);
	}

	@Test
	public void gradientBackgroundIsTintedWithTheChosenColor() throws IOException {
		wallpaper.set("useGradientBackground", true);
		wallpaper.set("backgroundColor", "Dark Blue");
		wallpaper.frames(2);
		Sprite backDrop = MainActivity.backDrop;
		assertSame(MainActivity.mScene, backDrop.getParent());
		assertEquals(assetWidth("gradientBackGround.png"), backDrop.getTextureRegion().getWidth(), 0);
		// Dark Blue must tint the backdrop to red 0, green 0, blue 0.4.
		assertEquals(0, backDrop.getRed(), 0);
		assertEquals(0, backDrop.getGreen(), 0);
		assertEquals(0.4f, backDrop.getBlue(), 0);

		wallpaper.set("backgroundColor", "Sky Blue Pink");
		wallpaper.frames(2);
		// Sky Blue Pink is checked only for blue 0.4 and red 0; green is not checked.
		assertEquals(0.4f, MainActivity.backDrop.getBlue(), 0);
		assertEquals(0, MainActivity.backDrop.getRed(), 0);

		wallpaper.set("useGradientBackground", false);
		wallpaper.frames(2);
		// Turning the gradient off must bring back a backdrop as wide as bgroundR.png on a loaded
		// texture. The gradient sprite, still held in the local backDrop, must have its texture
		// unloaded.
		assertEquals(assetWidth("bgroundR.png"), MainActivity.backDrop.getTextureRegion().getWidth(), 0);
		assertTrue(MainActivity.backDrop.getTextureRegion().getTexture().isLoadedToHardware());
		assertFalse(backDrop.getTextureRegion().getTexture().isLoadedToHardware());
	}
}

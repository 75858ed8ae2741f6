/*
 * Holds one shared instance with the engine, activity, camera and vertex buffer manager, and loads
 * and frees the textures for the scene. It handles two kinds of texture: one full background
 * image, and one tiled strip of five leaf images at a time. prepareManager must run first, since
 * every loader reads engine or activity from the instance. Each loader fills a public region field
 * that sprite code reads. The matching unload method frees the atlas held in the field, clears the
 * fields and takes the dependent sprites off the scene, so it reaches only the most recently
 * loaded atlas of each kind.
 */
package com.torvimex.fallseasonlv.manager;

import com.torvimex.fallseasonlv.MainActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null, though the engine,
	 * activity, camera and vbom fields stay null until prepareManager runs.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();
	/**
	 * Five frames cut from one strip, one per leaf look; null after unLoadLeafResources until a
	 * pack loader runs again.
	 */
	public ITiledTextureRegion mLeavesTextureRegions;
	public BuildableBitmapTextureAtlas mBuildableBitmapTextureAtlas;
	public Camera camera;
	public Engine engine;
	public MainActivity activity;
	public VertexBufferObjectManager vbom;
	private static final String TAG = null;
	public ITextureRegion backGroundRegion;
	/**
	 * Shared by loadDefaultSceneResources and loadGradientBackground; whichever ran last is the
	 * atlas unLoadBackground frees.
	 */
	private BitmapTextureAtlas backGroundTextureAtlas;

	public void loadDefaultSceneResources() {
		// The asset base path is global to the region factory, so each loader sets it again rather
		// than relying on an earlier call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The atlas is sized for the single background image, which is placed at its top-left
		// corner, 0,0.
		backGroundTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1520, 944, TextureOptions.BILINEAR);
		backGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backGroundTextureAtlas, activity, "bgroundR.png", 0, 0);
		// The region has coordinates but no usable texture until the atlas is loaded through the
		// texture manager here.
		engine.getTextureManager().loadTexture(backGroundTextureAtlas);
	}

	public void loadMainLeafSet() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A buildable atlas places its sources only when build runs, so the region created next
		// gets its position at that point.
		mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 520, 140, TextureOptions.BILINEAR);
		// Split into 5 columns and 1 row, giving the tile indices 0 to 4 that Leaf picks from.
		mLeavesTextureRegions = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, activity, "tiledleavesR.png", 5, 1);
		try {
			// Border spacing 0, source spacing 0 and 1 pixel of padding around the strip.
			mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			mBuildableBitmapTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	public void unLoadBackground() {
		// Unloads before clearing the reference; calling this twice, or before either background
		// loader, fails on the null field.
		backGroundTextureAtlas.unload();
		backGroundTextureAtlas = null;
		backGroundRegion = null;
		// The backdrop sprite is detached from its parent, so it leaves the scene together with
		// its texture.
		MainActivity.backDrop.detachSelf();
	}

	/**
	 * Each group is detached from its parent and emptied, not discarded, so it can be attached
	 * again for the next pack. The leaves are the scene's only touch areas, and they stop taking
	 * touches.
	 */
	public void unLoadLeafResources() {
		// As with the background, a second call, or a call before any pack loader, fails here on
		// the null field.
		mBuildableBitmapTextureAtlas.unload();
		mBuildableBitmapTextureAtlas = null;
		mLeavesTextureRegions = null;
		MainActivity.mScene.clearTouchAreas();
		MainActivity.mSpriteGroupHIGH.detachSelf();
		MainActivity.mSpriteGroupHIGH.detachChildren();
		MainActivity.mSpriteGroupMid.detachSelf();
		MainActivity.mSpriteGroupMid.detachChildren();
		MainActivity.mSpriteGroupLow.detachSelf();
		MainActivity.mSpriteGroupLow.detachChildren();
	}

	/**
	 * Same steps as loadMainLeafSet, with the swirl strip as the source.
	 */
	public void loadSwirlLeavesPack() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 520, 140, TextureOptions.BILINEAR);
		mLeavesTextureRegions = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, activity, "SwirlLeaves.png", 5, 1);
		try {
			mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			mBuildableBitmapTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Same steps as loadMainLeafSet, with the glossy strip.
	 */
	public void loadGlossyLeavesPack() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 520, 140, TextureOptions.BILINEAR);
		mLeavesTextureRegions = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, activity, "glossyLeaves.png", 5, 1);
		try {
			mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			mBuildableBitmapTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Same steps as loadMainLeafSet, with the realistic strip.
	 */
	public void loadRealisticLeavesPack() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 520, 140, TextureOptions.BILINEAR);
		mLeavesTextureRegions = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, activity, "realisticLeaves.png", 5, 1);
		try {
			mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			mBuildableBitmapTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Same steps as loadMainLeafSet, with the generic strip.
	 */
	public void loadGenericLeavesPack() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 520, 140, TextureOptions.BILINEAR);
		mLeavesTextureRegions = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, activity, "genericLeaves.png", 5, 1);
		try {
			mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			mBuildableBitmapTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Same steps as loadMainLeafSet, with the weed strip.
	 */
	public void loadWeedLeavesPack() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 520, 140, TextureOptions.BILINEAR);
		mLeavesTextureRegions = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBuildableBitmapTextureAtlas, activity, "weedLeaves.png", 5, 1);
		try {
			mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			mBuildableBitmapTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	public void loadGradientBackground() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// At 1530 by 954, this atlas is 10 pixels wider and taller than the 1520 by 944 atlas used
		// for the default background.
		backGroundTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1530, 954, TextureOptions.BILINEAR);
		backGroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backGroundTextureAtlas, activity, "gradientBackGround.png", 0, 0);
		engine.getTextureManager().loadTexture(backGroundTextureAtlas);
	}

	/**
	 * Must be called before any loader; it writes through getInstance, so every caller sees the
	 * same values.
	 */
	public static void prepareManager(Engine engine, MainActivity activity, Camera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}
}

/*
 * Runs an AndEngine live wallpaper that shows leaf sprites over a backdrop sprite.
 * onCreateResources prepares ResourceManager. onCreateScene then reads the preferences through
 * onSharedPreferenceChanged, adds the backdrop and three groups of ten leaves, and registers
 * repeating timers. A preference change only updates fields and sets flags. Timers on the scene,
 * the backdrop, a controller entity and each leaf poll those flags and apply the change during
 * engine updates. Many fields are static, so the current scene, backdrop and colour are shared
 * through the class. Home-screen offset changes pan the camera sideways.
 */
package com.torvimex.fallseasonlv;

import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.google.ads.AdView;
import com.torvimex.fallseasonlv.manager.ResourceManager;
import com.torvimex.fallseasonlv.sprite.Leaf;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.IGameInterface;

public class MainActivity extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public static final String TAG = "MyActivity";
	public static AdView adView;

	/**
	 * Holds 1 in portrait and 2 in landscape. It is set by onConfigurationChanged and read by
	 * onOffsetsChanged to pick the camera's base x.
	 */
	public int shiftable = 1;
	
	public static String leafType;
	public static int setLeafSpeed;
	public static String prefSetLeafSpeed;
	/**
	 * Holds "10", "20" or "30" from LeafSpawnCount, with "20" as the default. Every mid and low
	 * leaf polls it to decide whether it gets a new path.
	 */
	public String numberOfLeaves;
	public boolean leafSpeedChanged;
	/**
	 * Consumed by the backdrop's 1 s timer, which repositions the backdrop when it sees the flag.
	 */
	public boolean backDropPrefsChanged;
	/**
	 * Consumed by the controller entity's 0.1 s timer, which reloads the leaf pack when it sees
	 * the flag.
	 */
	private boolean leafSetPrefsChanged;
	public boolean removeBackground;
	public boolean useGradientBackground;
	/**
	 * Consumed by the scene's 0.5 s timer, which rebuilds the backdrop texture and sprite when it
	 * sees the flag.
	 */
	private boolean backGroundPrefsChanged;
	
	public static String backgroundColor;
	/**
	 * Colour components in the range 0 to 1, set by setBackgroundColor. They tint the backdrop
	 * only while the gradient background is on.
	 */
	public static float r,g,b;
	public boolean isTouchable;

	public SharedPreferences mPrefs;

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	public static final String SHARED_PREFS_NAME = "wallpaper_settings";

	private ResourceManager resourceManager;
	private Camera mCamera = null;

	public int LEAF_COUNT;

	public static Scene mScene;

	/**
	 * Each call to loadLeaves replaces these three references with new groups of ten leaves.
	 */
	public static SpriteGroup mSpriteGroupHIGH;
	public static SpriteGroup mSpriteGroupMid;
	public static SpriteGroup mSpriteGroupLow;
	

	public static Leaf highLeaf, midLeaf, lowLeaf;

	public static Sprite backDrop;

	/**
	 * Maps the backgroundColor name to r, g and b; the default "Medium Orange", for example, gives
	 * (1.0, 0.647, 0.0). A name not in this list leaves the previous components in place.
	 * backgroundColor must be set first; onSharedPreferenceChanged assigns it just before calling
	 * here.
	 */
	public void setBackgroundColor()
	{
		if(backgroundColor.equals("Light Blue"))
		{
			r = 0.000f;
			g = 0.749f;
			b = 1.000f;
		}
		else if(backgroundColor.equals("Medium Blue"))
		{
			r = 0.200f;
			g = 0.200f;
			b = 1.000f;
		}
		else if(backgroundColor.equals("Dark Blue"))
		{
			r = 0.000f;
			g = 0.000f;
			b = 0.400f;
		}
		else if(backgroundColor.equals("Light Green"))
		{
			r = 0.678f;
			g = 1.000f;
			b = 0.184f;
		}
		else if(backgroundColor.equals("Medium Green"))
		{
			r = 0.196f;
			g = 0.804f;
			b = 0.196f;
		}
		else if(backgroundColor.equals("Dark Green"))
		{
			r = 0.133f;
			g = 0.545f;
			b = 0.133f;
		}
		else if(backgroundColor.equals("Light Red"))
		{
			r = 0.941f;
			g = 0.502f;
			b = 0.502f;
		}
		else if(backgroundColor.equals("Medium Red"))
		{
			r = 1.000f;
			g = 0.000f;
			b = 0.000f;
		}
		else if(backgroundColor.equals("Dark Red"))
		{
			r = 0.698f;
			g = 0.133f;
			b = 0.133f;
		}
		else if(backgroundColor.equals("Light Purple"))
		{
			r = 0.933f;
			g = 0.510f;
			b = 0.933f;
		}
		else if(backgroundColor.equals("Medium Purple"))
		{
			r = 0.600f;
			g = 0.196f;
			b = 0.800f;
		}
		else if(backgroundColor.equals("Dark Purple"))
		{
			r = 0.580f;
			g = 0.000f;
			b = 0.827f;
		}
		else if(backgroundColor.equals("Light Orange"))
		{
			r = 1.000f;
			g = 0.627f;
			b = 0.478f;
		}
		else if(backgroundColor.equals("Medium Orange"))
		{
			r = 1.000f;
			g = 0.647f;
			b = 0.000f;
		}
		else if(backgroundColor.equals("Dark Orange"))
		{
			r = 1.000f;
			g = 0.549f;
			b = 0.000f;
		}
		else if(backgroundColor.equals("Light Yellow"))
		{
			r = 1.000f;
			g = 1.000f;
			b = 0.878f;
		}
		else if(backgroundColor.equals("Medium Yellow"))
		{
			r = 1.000f;
			g = 1.000f;
			b = 0.000f;
		}
		else if(backgroundColor.equals("Dark Yellow"))
		{
			r = 0.933f;
			g = 0.867f;
			b = 0.510f;
		}
		else if(backgroundColor.equals("Light Grey"))
		{
			r = 0.827f;
			g = 0.827f;
			b = 0.827f;
		}
		else if(backgroundColor.equals("Medium Grey"))
		{
			r = 0.745f;
			g = 0.745f;
			b = 0.745f;
		}
		else if(backgroundColor.equals("Dark Grey"))
		{
			r = 0.412f;
			g = 0.412f;
			b = 0.412f;
		}
		else if(backgroundColor.equals("Light Brown"))
		{
			r = 0.804f;
			g = 0.522f;
			b = 0.247f;
		}
		else if(backgroundColor.equals("Medium Brown"))
		{
			r = 0.745f;
			g = 0.322f;
			b = 0.176f;
		}
		else if(backgroundColor.equals("Dark Brown"))
		{
			r = 0.515f;
			g = 0.271f;
			b = 0.075f;
		}
		else if(backgroundColor.equals("Black"))
		{
			r = 0.000f;
			g = 0.000f;
			b = 0.000f;
		}
		else if(backgroundColor.equals("White"))
		{
			r = 1.000f;
			g = 1.000f;
			b = 1.000f;
		}

	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// The camera is fixed at 480x800. FillResolutionPolicy stretches it over the whole surface
		// without keeping the aspect ratio.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), this.mCamera);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			shiftable = 1;
		}
		else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			shiftable = 2;
			// In landscape the camera also resizes with the surface; the portrait branch only
			// resets shiftable.
			mCamera.setResizeOnSurfaceSizeChanged(true);
		}
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
	{

		// The manager must be prepared before getInstance is used. loadBackground and loadLeaves
		// later read backGroundRegion, mBuildableBitmapTextureAtlas and mLeavesTextureRegions from
		// it, so these loads come first.
		ResourceManager.prepareManager(mEngine, this, mCamera, getVertexBufferObjectManager());
		resourceManager = ResourceManager.getInstance();
		ResourceManager.getInstance().loadDefaultSceneResources();
		ResourceManager.getInstance().loadMainLeafSet();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		mScene = new Scene();

		mEngine.registerUpdateHandler(new FPSLogger());
		// Preferences are read before loadBackground and loadLeaves, which depend on
		// removeBackground and numberOfLeaves. Passing a null key works because the listener reads
		// every key anyway. It also sets all three flags, so the first timer ticks reload the
		// background and the leaf pack once more.
		mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		mPrefs.registerOnSharedPreferenceChangeListener(this);
		onSharedPreferenceChanged(mPrefs, null);
		
		loadBackground();
		
		mScene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
		{


			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// This runs every 0.5 s, so a background change reaches the scene within half a
				// second. The flag is cleared before the swap, so a change made during it is
				// applied on the next tick.
				if(backGroundPrefsChanged)
				{
					backGroundPrefsChanged = false;
					// Both branches unload the current backdrop texture, load either the gradient
					// texture or the default resources, and build a new backdrop sprite.
					if(useGradientBackground)
					{
						resourceManager.unLoadBackground();
						resourceManager.loadGradientBackground();
						loadBackground();
						// attachChild appends the new backdrop at the end, so its z-index of -1
						// only puts it behind the leaves after this sort.
						mScene.sortChildren();
					}
					else if(!useGradientBackground)
					{						
						resourceManager.unLoadBackground();
						resourceManager.loadDefaultSceneResources();
						loadBackground();
						mScene.sortChildren();
					}
				}
			}
		}));	


//Leaf set
		loadLeaves();

		// A plain entity attached to the scene hosts the leaf-pack poll, so a pack change takes
		// effect within about 0.1 s.
		Entity prefUpdateController = new Entity();
		
		prefUpdateController.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() 
		{
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				if(leafSetPrefsChanged)
				{
					// The flag is cleared before the reload, so a change that arrives during the
					// reload triggers another pass.
					leafSetPrefsChanged = false;
					loadLeafType();
				}
			}
		}));
		
		mScene.attachChild(prefUpdateController);

		// A down event binds to the leaf it touched, so later events in the same gesture are also
		// delivered to that leaf.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);

		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	public void loadBackground()
	{
		// (400, 450) is the shown position. Removing the background moves the sprite to (2000,
		// 2000), outside the 480x800 camera, instead of detaching it; culling lets the engine skip
		// drawing it there.
		backDrop = new Sprite(400, 450, resourceManager.backGroundRegion, this.getVertexBufferObjectManager())
		{
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera)
			{
				super.preDraw(pGLState, pCamera);
				// Dithering is switched on for every draw of this sprite, which reduces colour
				// banding in the backdrop texture.
				pGLState.enableDither();
			}
		};

		backDrop.setCullingEnabled(true);
		backDrop.registerUpdateHandler(new TimerHandler(1.0f, true, new ITimerCallback()
		{				
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				if(backDropPrefsChanged)
				{
					backDropPrefsChanged = false;
					if(removeBackground)
					{
						backDrop.setPosition(2000, 2000);
					}
					else if(!removeBackground)
					{					
						backDrop.setPosition(400, 450);	
					}

				}
				// While the gradient is on, the tint is reapplied every second, so a colour change
				// reaches the backdrop within a second without needing a flag.
				if(useGradientBackground)
				{
					backDrop.setColor(r, g, b);
				}
			}
		}));

		// The backdrop this one replaces may have used up the flag already, so a new backdrop
		// always takes the remove-background setting on its first tick.
		backDropPrefsChanged = true;
		// The default z-index is 0, so -1 places the backdrop under the leaf groups once the scene
		// sorts its children.
		backDrop.setZIndex(-1);
		mScene.attachChild(backDrop);
	}

	/**
	 * Unloads the current leaf resources if the atlas exists, loads the pack named by leafType,
	 * and builds fresh leaf groups. An unknown leafType unloads the old pack and builds no leaves.
	 * leafType must not be null; onSharedPreferenceChanged gives it the default "defaultLeaf".
	 */
	public synchronized void loadLeafType()
	{
		if(resourceManager.mBuildableBitmapTextureAtlas != null)
		{
			resourceManager.unLoadLeafResources();
		}

		if(leafType.equals("defaultLeaf"))
		{
			resourceManager.loadMainLeafSet();
			loadLeaves();
		}
		else if(leafType.equals("swirlPack"))
		{
			resourceManager.loadSwirlLeavesPack();
			loadLeaves();
		}
		else if(leafType.equals("glossyPack"))
		{
			resourceManager.loadGlossyLeavesPack();
			loadLeaves();
		}
		else if(leafType.equals("realisticPack"))
		{
			resourceManager.loadRealisticLeavesPack();
			loadLeaves();
		}
		else if(leafType.equals("genericPack"))
		{
			resourceManager.loadGenericLeavesPack();
			loadLeaves();
		}
		else if(leafType.equals("weedPack"))
		{
			resourceManager.loadWeedLeavesPack();
			loadLeaves();
		}
	}

	/**
	 * Builds three SpriteGroups of capacity ten on the shared atlas, each holding ten leaves
	 * created at y 1100 and registered as touch areas. A touch on any leaf runs four 0.5 s alpha
	 * steps, fading out and in twice over 2 s. Only the mid and low leaves poll the leaf count, so
	 * the high group never gets this handler.
	 */
	public void loadLeaves()
	{
		mSpriteGroupHIGH = new SpriteGroup(0, 0, resourceManager.mBuildableBitmapTextureAtlas, 10, mEngine.getVertexBufferObjectManager());
		mScene.attachChild(mSpriteGroupHIGH);

		for(int i = 0; i < 10; i++)
		{
			Leaf highLeaf = new Leaf(0, 1100, resourceManager.mLeavesTextureRegions, this.getVertexBufferObjectManager())
			{
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				{
					registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f), new AlphaModifier(0.5f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));
					return true;
				};
			};

			mSpriteGroupHIGH.attachChild(highLeaf);
			mScene.registerTouchArea(highLeaf);
		}
		mSpriteGroupMid = new SpriteGroup(0, 0, resourceManager.mBuildableBitmapTextureAtlas, 10, mEngine.getVertexBufferObjectManager());
		mScene.attachChild(mSpriteGroupMid);

		for(int i = 0; i < 10; i++)
		{
			// Mid and low leaves each get their own deep copy of the leaf regions, whereas the
			// high leaves share the manager's instance.
			final Leaf midLeaf = new Leaf(0, 1100, resourceManager.mLeavesTextureRegions.deepCopy(), this.getVertexBufferObjectManager())
			{
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				{
					registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f), new AlphaModifier(0.5f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));
					return true;
				};

			};
			midLeaf.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() 
			{
				public void onTimePassed(final TimerHandler pTimerHandler) 
				{
					// A leaf counts as idle only when its y is exactly 1100, the value it has at
					// construction or after being parked. So with "30" or "20", a path is reloaded
					// only for an idle leaf and never restarts a leaf in motion. With "10", the
					// leaf is parked on every tick.
					if(numberOfLeaves.equals("30") && midLeaf.getY() == 1100)
					{
						midLeaf.reloadPath();
					}
					else if(numberOfLeaves.equals("20") && midLeaf.getY() == 1100)
					{
						midLeaf.reloadPath();
					}
					else if(numberOfLeaves.equals("10"))
					{
						midLeaf.clearEntityModifiers();
						midLeaf.setY(1100);
					}
				}
			}));

			mSpriteGroupMid.attachChild(midLeaf);
			mScene.registerTouchArea(midLeaf);
		}

		mSpriteGroupLow = new SpriteGroup(0, 0, resourceManager.mBuildableBitmapTextureAtlas, 10, mEngine.getVertexBufferObjectManager());
		mScene.attachChild(mSpriteGroupLow);

		for(int i = 0; i < 10; i++)
		{
			final Leaf lowLeaf = new Leaf(0, 1100, resourceManager.mLeavesTextureRegions.deepCopy(), this.getVertexBufferObjectManager())
			{
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				{
					registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f), new AlphaModifier(0.5f, 1f, 0f), new AlphaModifier(0.5f, 0f, 1f)));
					return true;
				};

			};
			lowLeaf.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() 
			{
				public void onTimePassed(final TimerHandler pTimerHandler) 
				{
					// The low group moves only with "30". Under "20" or "10", each tick clears its
					// modifiers and parks it at y 1100. For example, "20" keeps the high and mid
					// groups getting paths while the low group stays parked.
					if(numberOfLeaves.equals("30") && lowLeaf.getY() == 1100)
					{
						lowLeaf.reloadPath();
					}
					else if(numberOfLeaves.equals("20"))
					{
						lowLeaf.clearEntityModifiers();
						lowLeaf.setY(1100);
					}
					else if(numberOfLeaves.equals("10"))
					{
						lowLeaf.clearEntityModifiers();
						lowLeaf.setY(1100);
					}
				}
			}));

			mSpriteGroupLow.attachChild(lowLeaf);
			mScene.registerTouchArea(lowLeaf);
		}
	}


	/**
	 * Reads every watched key from mPrefs whatever key changed, so the key may be null. Every call
	 * sets all three flags, so changing only a background option still reloads the leaf pack on
	 * the next controller tick. The colour components are recomputed right away.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{


		numberOfLeaves = mPrefs.getString("LeafSpawnCount", "20");
		prefSetLeafSpeed = mPrefs.getString("LeafSpeed", "2");
		leafType = mPrefs.getString("leafSet", "defaultLeaf");
		removeBackground = mPrefs.getBoolean("removeBackground", false);
		useGradientBackground = mPrefs.getBoolean("useGradientBackground", false);
		backgroundColor = mPrefs.getString("backgroundColor", "Medium Orange");
		
		leafSetPrefsChanged = true;
		backGroundPrefsChanged = true;
		backDropPrefsChanged = true;
		setBackgroundColor();

	}

	/**
	 * The scene is already filled in onCreateScene, so this only signals completion.
	 */
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * xOffset runs from 0 to 1 across the home-screen pages, and only the camera's x changes. In
	 * portrait the centre is 240 + xOffset*480, so 0.5 gives 480. In landscape the base is 800/5 =
	 * 160, so 0.5 gives 400. The null check skips calls made before the camera exists.
	 */
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
	{			
		if (shiftable == 1)
		{
			if (null != mCamera)
			{
				xOffset = xOffset * CAMERA_WIDTH;
				mCamera.setCenter(CAMERA_WIDTH/2 +  xOffset, mCamera.getCenterY());
			} 
		}
		else if(shiftable == 2)
		{
			if (null != mCamera)
			{
				xOffset = xOffset * CAMERA_WIDTH;
				mCamera.setCenter(CAMERA_HEIGHT/5 +  xOffset, mCamera.getCenterY());
			}
		}
	}
}

// Stand-in for AndEngine's live-wallpaper extension: a WallpaperService that creates the engine
// and runs the resources, scene and populate steps once, when the service is created. Each
// wallpaper engine that Android asks for runs the frames while visible and passes on the surface
// size, touches and home-screen offsets.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface, IGameInterface.OnCreateResourcesCallback, IGameInterface.OnCreateSceneCallback, IGameInterface.OnPopulateSceneCallback {
	protected org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = new org.andengine.engine.Engine(onCreateEngineOptions());
		onCreateResources(this);
	}

	@Override
	public void onCreateResourcesFinished() {
		onCreateScene(this);
	}

	@Override
	public void onCreateSceneFinished(Scene pScene) {
		mEngine.setScene(pScene);
		onPopulateScene(pScene, this);
	}

	@Override
	public void onPopulateSceneFinished() {
	}

	public org.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	}

	@Override
	public Engine onCreateEngine() {
		return new BaseWallpaperEngine();
	}

	/**
	 * This engine has no GL surface and draws nothing, while AndEngine's wallpaper engine renders
	 * the scene with OpenGL ES.
	 */
	protected class BaseWallpaperEngine extends Engine {
		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
			super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
			mEngine.setSurfaceSize(pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible) {
				mEngine.start();
			} else {
				mEngine.stop();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			mEngine.onTouch(pEvent);
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}
	}
}

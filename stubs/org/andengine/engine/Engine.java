// Stand-in for AndEngine's Engine, without a renderer: while started, a frame runs about every
// 16 ms on the main looper and updates the engine's handlers and the scene; touches on the surface
// are mapped to scene coordinates and handed to the scene.
package org.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long FRAME_MILLISECONDS = 16;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private int mSurfaceWidth, mSurfaceHeight;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			// Elapsed time comes from the main looper's uptime clock, which Robolectric advances
			// only while a test idles it, so frames run only then. AndEngine's own Engine times
			// its updates on its own update thread.
			onUpdate((now - mLastTick) / 1000f);
			mLastTick = now;
			mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void setSurfaceSize(int pSurfaceWidth, int pSurfaceHeight) {
		mSurfaceWidth = pSurfaceWidth;
		mSurfaceHeight = pSurfaceHeight;
		mCamera.setSurfaceSize(pSurfaceWidth, pSurfaceHeight);
	}

	/**
	 * The camera is stretched over the whole surface; surface y points down, scene y up.
	 */
	public boolean onTouch(MotionEvent pMotionEvent) {
		if (mScene == null || mSurfaceWidth == 0 || mSurfaceHeight == 0) {
			return false;
		}
		float x = mCamera.getXMin() + pMotionEvent.getX() / mSurfaceWidth * mCamera.getWidth();
		float y = mCamera.getYMax() - pMotionEvent.getY() / mSurfaceHeight * mCamera.getHeight();
		return mScene.onSceneTouchEvent(new TouchEvent(x, y, pMotionEvent.getActionMasked()));
	}
}

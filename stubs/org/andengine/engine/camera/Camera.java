// Stand-in for AndEngine's Camera: the part of the scene that the surface shows, y pointing up.
package org.andengine.engine.camera;

public class Camera {
	private float mCenterX, mCenterY, mWidth, mHeight;
	private boolean mResizeOnSurfaceSizeChanged;
	private int mSurfaceWidth, mSurfaceHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() {
		return mCenterX - mWidth / 2;
	}

	public float getYMax() {
		return mCenterY + mHeight / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public void setResizeOnSurfaceSizeChanged(boolean pResizeOnSurfaceSizeChanged) {
		mResizeOnSurfaceSizeChanged = pResizeOnSurfaceSizeChanged;
	}

	/**
	 * When resizing is on, a later change of the surface scales the camera by the same ratio about
	 * its center.
	 */
	public void setSurfaceSize(int pSurfaceWidth, int pSurfaceHeight) {
		if (mResizeOnSurfaceSizeChanged && mSurfaceWidth != 0 && mSurfaceHeight != 0) {
			mWidth *= (float) pSurfaceWidth / mSurfaceWidth;
			mHeight *= (float) pSurfaceHeight / mSurfaceHeight;
		}
		mSurfaceWidth = pSurfaceWidth;
		mSurfaceHeight = pSurfaceHeight;
	}
}

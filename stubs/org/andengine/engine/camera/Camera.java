// Stand-in for AndEngine's Camera: the part of the scene that the surface shows, y pointing up.
package org.andengine.engine.camera;

public class Camera {
	private float mXMin, mXMax, mYMin, mYMax;
	private boolean mResizeOnSurfaceSizeChanged;
	private int mSurfaceWidth, mSurfaceHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		set(pX, pY, pX + pWidth, pY + pHeight);
	}

	private void set(float pXMin, float pYMin, float pXMax, float pYMax) {
		mXMin = pXMin;
		mYMin = pYMin;
		mXMax = pXMax;
		mYMax = pYMax;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMax() {
		return mYMax;
	}

	public float getWidth() {
		return mXMax - mXMin;
	}

	public float getHeight() {
		return mYMax - mYMin;
	}

	public float getCenterX() {
		return (mXMin + mXMax) / 2;
	}

	public float getCenterY() {
		return (mYMin + mYMax) / 2;
	}

	public void setCenter(float pCenterX, float pCenterY) {
		float halfWidth = getWidth() / 2, halfHeight = getHeight() / 2;
		set(pCenterX - halfWidth, pCenterY - halfHeight, pCenterX + halfWidth, pCenterY + halfHeight);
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
			float centerX = getCenterX(), centerY = getCenterY();
			float width = getWidth() * pSurfaceWidth / mSurfaceWidth;
			float height = getHeight() * pSurfaceHeight / mSurfaceHeight;
			set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
		}
		mSurfaceWidth = pSurfaceWidth;
		mSurfaceHeight = pSurfaceHeight;
	}
}

// Stand-in for AndEngine's Sprite: an entity the size of its texture region, and a touch area.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	private final ITextureRegion mTextureRegion;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	@Override
	public boolean contains(float pX, float pY) {
		float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mTextureRegion.getWidth() && local[1] >= 0 && local[1] <= mTextureRegion.getHeight();
	}

	/**
	 * Undoes the parents' positions, then this sprite's position, rotation and scale; the local
	 * origin is the sprite's bottom left corner.
	 */
	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
		float centerX = mX, centerY = mY;
		// Parents add only their positions here and their rotation and scale are ignored, while
		// AndEngine applies each parent's full transform.
		for (Entity parent = getParent(); parent != null; parent = parent.getParent()) {
			centerX += parent.getX();
			centerY += parent.getY();
		}
		double angle = Math.toRadians(mRotation);
		float dx = pX - centerX, dy = pY - centerY;
		float x = (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / mScale;
		float y = (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / mScale;
		return new float[] { x + mTextureRegion.getWidth() / 2, y + mTextureRegion.getHeight() / 2 };
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}

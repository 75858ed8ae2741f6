// Stand-in for AndEngine's Scene: the root entity, which hands each touch to the touch area that
// contains it.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private ITouchArea mBoundTouchArea;

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public ArrayList<ITouchArea> getTouchAreas() {
		return mTouchAreas;
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pTouchAreaBindingOnActionDownEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
	}

	/**
	 * A touch area bound on ACTION_DOWN gets the rest of that touch wherever it goes; otherwise the
	 * first area that contains the touch and takes it gets it.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ITouchArea boundTouchArea = mBoundTouchArea;
		if (boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.isActionUp()) {
				mBoundTouchArea = null;
			}
			float[] local = boundTouchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
			return boundTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
		}
		// Areas are tried in order of registration, the first registered first, while AndEngine by
		// default tries the last registered first.
		for (ITouchArea touchArea : mTouchAreas) {
			if (touchArea.contains(x, y)) {
				float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
				if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
					if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
						mBoundTouchArea = touchArea;
					}
					return true;
				}
			}
		}
		return false;
	}
}

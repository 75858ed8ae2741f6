// Stand-in for AndEngine's FPSLogger: logs the average frame rate every five seconds.
package org.andengine.entity.util;

import java.util.Locale;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.debug.Debug;

public class FPSLogger implements IUpdateHandler {
	private static final float AVERAGE_DURATION = 5;
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		mFrames++;
		if (mSecondsElapsed >= AVERAGE_DURATION) {
			// Logs only the average, while AndEngine's also gives the shortest and longest frame
			// times.
			Debug.d(String.format(Locale.US, "FPS: %.2f", mFrames / mSecondsElapsed));
			mSecondsElapsed = 0;
			mFrames = 0;
		}
	}
}

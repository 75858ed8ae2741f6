// Part of the AndEngine stand-in: a modifier that sets a value linearly from its start to its end
// over a duration. Its first update sets the start value.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * No modifier listeners are kept or told of start and finish, unlike AndEngine's duration
 * modifiers.
 */
public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected DurationEntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		if (mFinished) {
			return 0;
		}
		float secondsUsed = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += secondsUsed;
		mFinished = mSecondsElapsed >= mDuration;
		onSetValue(pEntity, mFinished ? 1 : mSecondsElapsed / mDuration);
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mFinished = false;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}

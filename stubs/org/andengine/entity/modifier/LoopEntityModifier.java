// Stand-in for AndEngine's LoopEntityModifier: runs its modifier again each time it finishes, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Loops forever like AndEngine's one-argument form; takes no loop count or listener.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		float secondsLeft = pSecondsElapsed;
		do {
			secondsLeft -= mEntityModifier.onUpdate(secondsLeft, pEntity);
			if (mEntityModifier.isFinished()) {
				mEntityModifier.reset();
			}
		} while (secondsLeft > 0);
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mEntityModifier.reset();
	}
}

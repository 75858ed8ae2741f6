// Stand-in for AndEngine's IEntityModifier: changes an entity over time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * AndEngine's interface has more members, such as deepCopy and listeners.
 */
public interface IEntityModifier {
	/**
	 * @return the seconds of pSecondsElapsed that this modifier used.
	 */
	public float onUpdate(float pSecondsElapsed, Entity pEntity);

	public boolean isFinished();

	public void reset();
}

// Stand-in for AndEngine's MathUtils: the shared random source.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	public static final Random RANDOM = new Random(System.nanoTime());
}

// Stand-in for AndEngine's GLState: no renderer is rebuilt, so there is no GL state to switch.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Does nothing here, while AndEngine enables GL dithering.
	 */
	public void enableDither() {
	}
}

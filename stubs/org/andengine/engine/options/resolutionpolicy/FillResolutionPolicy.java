// Stand-in for AndEngine's FillResolutionPolicy: the camera is stretched over the whole surface,
// which is how Engine maps touches.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Empty, unlike AndEngine's policy, which sizes the render view to fill its space.
 */
public class FillResolutionPolicy {
}

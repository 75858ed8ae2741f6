// Stand-in for AndEngine's TextureOptions: no renderer is rebuilt, so the filtering is only named.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}

// Stand-in for AndEngine's TextureManager: tracks which textures are loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

	public boolean loadTexture(BitmapTextureAtlas pTexture) {
		// A texture counts as loaded at once here, while AndEngine loads it on the next GL frame.
		return mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(BitmapTextureAtlas pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}

	public boolean isTextureLoaded(BitmapTextureAtlas pTexture) {
		return mTexturesLoaded.contains(pTexture);
	}
}

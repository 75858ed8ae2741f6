// Stand-in for AndEngine's SpriteGroup: an entity whose children are drawn from one texture.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteGroup extends Entity {
	private final BitmapTextureAtlas mTexture;

	/**
	 * pCapacity is ignored here, while AndEngine sizes the batch buffer by it.
	 */
	public SpriteGroup(float pX, float pY, BitmapTextureAtlas pTexture, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTexture = pTexture;
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}
}

// Stand-in for AndEngine's AnimatedSprite: a sprite that shows one tile of a tiled region. The
// current tile is kept by the region, so sprites that share a region show the same tile.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extends Sprite directly here, while AndEngine's AnimatedSprite extends TiledSprite.
 */
public class AnimatedSprite extends Sprite {
	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) getTextureRegion();
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		getTiledTextureRegion().setCurrentTileIndex(pCurrentTileIndex);
	}
}

// Stand-in for AndEngine's ITiledTextureRegion: a region cut into equal tiles, one of them current.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public void setCurrentTileIndex(int pCurrentTileIndex);

	public ITiledTextureRegion deepCopy();
}

// Stand-in for AndEngine's TiledTextureRegion: a source region cut into columns and rows; its size
// is that of one tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITextureRegion mSource;
	private final int mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(ITextureRegion pSource, int pTileColumns, int pTileRows) {
		mSource = pSource;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public BitmapTextureAtlas getTexture() {
		return mSource.getTexture();
	}

	@Override
	public float getWidth() {
		return mSource.getWidth() / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mSource.getHeight() / mTileRows;
	}

	@Override
	public void setCurrentTileIndex(int pCurrentTileIndex) {
		// Only stored and copied here, since no texture coordinates are kept, so the current tile
		// changes nothing shown.
		mCurrentTileIndex = pCurrentTileIndex;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		TiledTextureRegion copy = new TiledTextureRegion(mSource, mTileColumns, mTileRows);
		copy.mCurrentTileIndex = mCurrentTileIndex;
		return copy;
	}
}

// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder. It lays the sources left to right in
// rows, a plainer packing than the engine's, and fails when a source does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BlackPawnTextureAtlasBuilder<A extends BitmapTextureAtlas> implements ITextureAtlasBuilder<A> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
		mBorderSpacing = pTextureAtlasBorderSpacing;
		mSourceSpacing = pTextureAtlasSourceSpacing;
		mSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(A pTextureAtlas, List<ITextureRegion> pTextureAtlasSources) throws TextureAtlasBuilderException {
		int right = pTextureAtlas.getWidth() - mBorderSpacing, top = pTextureAtlas.getHeight() - mBorderSpacing;
		float x = mBorderSpacing, y = mBorderSpacing, rowHeight = 0;
		for (ITextureRegion source : pTextureAtlasSources) {
			float width = source.getWidth() + 2 * mSourcePadding, height = source.getHeight() + 2 * mSourcePadding;
			if (x + width > right) {
				x = mBorderSpacing;
				y += rowHeight + mSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > right || y + height > top) {
				throw new TextureAtlasBuilderException("Could not build: a " + source.getWidth() + "x" + source.getHeight() + " source does not fit.");
			}
			// Positions are only checked and never stored on the regions, while AndEngine's
			// builder sets each region's texture position.
			x += width + mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}

// Stand-in for AndEngine's BuildableBitmapTextureAtlas: collects its sources, and a builder places
// them.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<ITextureRegion> mTextureAtlasSources = new ArrayList<ITextureRegion>();

	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public void addTextureAtlasSource(ITextureRegion pTextureAtlasSource) {
		mTextureAtlasSources.add(pTextureAtlasSource);
	}

	public void build(ITextureAtlasBuilder<BuildableBitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		// The list is kept after building, so a second build places every source again, while
		// AndEngine clears it and returns the atlas.
		pTextureAtlasBuilder.build(this, mTextureAtlasSources);
	}
}

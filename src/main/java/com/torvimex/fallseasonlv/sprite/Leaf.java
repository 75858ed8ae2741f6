/*
 * Draws one leaf as an animated sprite with a random frame, scale and starting rotation. It then
 * moves and spins the leaf along looping paths, and MainActivity's speed setting, read each frame,
 * scales how fast those paths advance.
 */
package com.torvimex.fallseasonlv.sprite;

import com.torvimex.fallseasonlv.MainActivity;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Leaf extends AnimatedSprite {

	private float leafSpeed;

	public Leaf(float pX, float pY, ITiledTextureRegion tiledTextureRegions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, tiledTextureRegions, pVertexBufferObjectManager);
		randomizeLook();
		reloadPath();
		this.setCullingEnabled(true);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Updated twice per frame: once with time scaled by the previous frame's leafSpeed, once
		// normally. With setting "1", a 0.02 s frame advances 0.06 + 0.02 s. Other values keep
		// leafSpeed, which starts at 0.
		super.onManagedUpdate(leafSpeed * pSecondsElapsed);
		if(MainActivity.prefSetLeafSpeed.equals("1"))leafSpeed=3.0f;
		else if(MainActivity.prefSetLeafSpeed.equals("2"))leafSpeed=1.0f;
		else if(MainActivity.prefSetLeafSpeed.equals("3"))leafSpeed=0.01f;
		
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void randomizeLook() {
		// random look for each leaf
		final int rand = (int) (Math.random() * 5.0); //range of random image
		final float sScale = MathUtils.RANDOM.nextFloat() + 0.5f;
		// Whole degrees from 0 to 180; the scale above lies in [0.5, 1.5).
		final float rRotation = (int) (Math.random() * 181.0);

		setCurrentTileIndex(rand);
		setRotation(rRotation);
		setScale(sScale);
	}

	public void reloadPath() {
		float randStartX = (int) (Math.random() * 1101.0) - 100;
		float randEndX = (int) (Math.random() * 1101.0) - 100;
		// Whole seconds from 10 to 16, shared by move and spin, so one full turn fits each pass.
		float rDuration = (int) (Math.random() * 6.0 + MathUtils.RANDOM.nextFloat()) + 10;

		registerEntityModifier(new LoopEntityModifier(new MoveModifier(rDuration, randStartX, 900, randEndX, -100)));
		// The sum lies in [0, 3), so direction is 0, 1 or 2; it is 1 half the time, giving
		// positive spin, otherwise negative.
		int direction = (int) (Math.random() * 2.0 + MathUtils.RANDOM.nextFloat());

		if (direction == 1) {
			registerEntityModifier(new LoopEntityModifier(new RotationModifier(rDuration, 0, 360)));
		} else {
			registerEntityModifier(new LoopEntityModifier(new RotationModifier(rDuration, 0, -360)));
		}
	}

}

/*
 * Draws the owner's frame buffer as one opaque image over the camera's view. The last argument
 * flips it vertically, because frame buffer textures are stored bottom-up.
 */
package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;

final class LogoActor extends Actor {

	final MagicBallScreen owner;


	LogoActor(MagicBallScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// With blending off, the buffer's pixels replace what lies behind them. Blending is turned
		// back on afterwards so later draws on the same batch still blend.
		batch.disableBlending();
		// Stretched over the owner camera's viewport, sampling the whole frame buffer.
		batch.draw(owner.frameBuffer.getColorBufferTexture(), 0, 0, owner.game.camera.viewportWidth, owner.game.camera.viewportHeight, 0, 0,
				owner.frameBuffer.getWidth(), owner.frameBuffer.getHeight(), false, true);
		batch.enableBlending();
	}

}

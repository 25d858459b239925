package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.a;

/**
 * Draws the owner's frame buffer content instead of a texture of its own.
 */
final class LogoActor extends b_2 {

	final MagicBallScreen owner;


	LogoActor(MagicBallScreen owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a(a batch, float parentAlpha) {
		batch.f();
		// Positioned at the owner camera's j and k fields, sized by the frame buffer.
		batch.a(owner.frameBuffer.h(), owner.screen.camera.j, owner.screen.camera.k,
				owner.frameBuffer.j(), owner.frameBuffer.i(), true);
		batch.g();
	}

}

package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.SpriteRegion;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.al;

final class BlackSquareActor extends b_2 {

	private al blackSquare;
	final MagicBallScreen owner;


	public BlackSquareActor(MagicBallScreen owner) {
		super();
		this.owner = owner;
		blackSquare = ResourceManager.instance.getSprite(SpriteRegion.BLACK_SQUARE);
	}

	@Override
	public final void a(a batch, float parentAlpha) {
		batch.a(t_2);
		// Stretches the black square from 0,0 across the stage's full c.b by c.c area.
		batch.a(blackSquare, 0, 0, owner.stage.c.b, owner.stage.c.c);
		// Sets the batch back to four 1.0 values so later draws don't inherit t_2.
		batch.a(1.0F, 1.0F, 1.0F, 1.0F);
	}

}

package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.SpriteRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class BlackSquareActor extends Actor {

	private TextureRegion blackSquare;
	final MagicBallScreen owner;


	public BlackSquareActor(MagicBallScreen owner) {
		super();
		this.owner = owner;
		blackSquare = ResourceManager.instance.getSprite(SpriteRegion.BLACK_SQUARE);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(getColor());
		// Stretches the black square from 0,0 across the stage's full world width by height.
		batch.draw(blackSquare, 0, 0, owner.stage.getViewport().getWorldWidth(), owner.stage.getViewport().getWorldHeight());
		// Sets the batch back to four 1.0 values so later draws don't inherit the actor's colour.
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
	}

}

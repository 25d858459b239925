package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Circle;

final class OrbButton extends Actor {

	private Circle hitCircle;
	final MagicBallScreen owner;

	public OrbButton(MagicBallScreen owner) {
		super();
		this.owner = owner;
		// Centred at half the stage's world width and height, with owner.orbRadius used as the radius.
		this.hitCircle = new Circle(owner.stage.getViewport().getWorldWidth() * 0.5f, owner.stage.getViewport().getWorldHeight() * 0.5f, owner.orbRadius);
		addListener(new OrbClickListener(this, owner));
	}

	@Override
	public final Actor hit(float x, float y, boolean touchable) {
		// only points inside the circle count as a hit
		float dx = hitCircle.x - x;
		float dy = hitCircle.y - y;
		// Squared distances avoid a square root, and points exactly on the edge still count.
		return dx * dx + dy * dy <= hitCircle.radius * hitCircle.radius ? this : null;
	}
}

package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.math.b;

final class OrbButton extends b_2 {

	private b hitCircle;
	final MagicBallScreen owner;

	public OrbButton(MagicBallScreen owner) {
		super();
		this.owner = owner;
		// Centred at half the stage's c.b and c.c, with owner.answerDelay used as the radius.
		this.hitCircle = new b(owner.stage.c.b * 0.5f, owner.stage.c.c * 0.5f, owner.answerDelay);
		a(new OrbClickListener(this, owner));
	}

	@Override
	public final b_2 a(float x, float y, boolean touchable) {
		// only points inside the circle count as a hit
		float dx = hitCircle.a - x;
		float dy = hitCircle.b - y;
		// Squared distances avoid a square root, and points exactly on the edge still count.
		return dx * dx + dy * dy <= hitCircle.c * hitCircle.c ? this : null;
	}
}

package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.e.a.c.b;
import com.badlogic.gdx.e.a.f;

final class OrbClickListener extends b {

	final OrbButton parent;
	final MagicBallScreen owner;



	OrbClickListener(OrbButton parent, MagicBallScreen owner) {
		super();
		this.parent = parent;
		this.owner = owner;
	}

	@Override
	public final void a(f event, float x, float y) {
		super.a(event, x, y);
		// Goes through the button's owner rather than this listener's own owner field.
		parent.owner.showAnswer();
	}

}

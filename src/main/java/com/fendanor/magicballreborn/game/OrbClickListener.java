/*
 * Turns a click on the orb button into a call that makes the screen show an answer.
 */
package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class OrbClickListener extends ClickListener {

	final OrbButton parent;
	final MagicBallScreen owner;



	OrbClickListener(OrbButton parent, MagicBallScreen owner) {
		super();
		this.parent = parent;
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Goes through the button's owner, not its own owner field; OrbButton passes the same
		// screen to both.
		parent.owner.showAnswer();
	}

}

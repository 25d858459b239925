package com.fendanor.magicballreborn.game;

final class ResetFlagAction extends com.badlogic.gdx.e.a.a_2 {
    final MagicBallScreen screen;

    ResetFlagAction(MagicBallScreen screen) {
        this.screen=screen;
    }

    @Override
    public final boolean a(float f) {
        // Clearing answerShown lets the next showAnswer call run again.
        this.screen.answerShown=false;
        return true;
    }
}

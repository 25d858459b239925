/*
 * Clears answerShown as the last step of the label sequences, which lets the next shake show an
 * answer. It finishes after one call.
 */
package com.fendanor.magicballreborn.game;

final class ResetFlagAction extends com.badlogic.gdx.scenes.scene2d.Action {
    final MagicBallScreen screen;

    ResetFlagAction(MagicBallScreen screen) {
        this.screen=screen;
    }

    @Override
    public final boolean act(float delta) {
        this.screen.answerShown=false;
        return true;
    }
}

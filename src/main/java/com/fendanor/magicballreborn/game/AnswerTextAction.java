/*
 * Sets answerLabel to a random entry of screen.answers and shrinks the font so the text fits
 * within maxLabelTextWidth. showAnswer runs it in its label sequence while the label is faded out.
 */
package com.fendanor.magicballreborn.game;

final class AnswerTextAction extends com.badlogic.gdx.scenes.scene2d.Action {
    private float labelWidth;
    final MagicBallScreen screen;
    final float maxLabelTextWidth;

    AnswerTextAction(MagicBallScreen magicBallScreen, float maxWidth) {
        this.screen= magicBallScreen;
        this.maxLabelTextWidth=maxWidth;
    }

    @Override
    public final boolean act(float delta) {
        com.badlogic.gdx.utils.Array answerList = this.screen.answers;
        // random answer, or none when the list is empty
        this.screen.answerLabel.setText((String)(answerList.size == 0 ? null : answerList.items[com.badlogic.gdx.math.MathUtils.random(answerList.size - 1)]));
        this.labelWidth=this.screen.answerLabel.label.getPrefWidth();
        // The scale stays 1 while the text fits; otherwise it is maxLabelTextWidth / width, so a
        // 400-wide text with a limit of 300 gets 0.75.
        this.screen.answerLabel.setFontScale(this.labelWidth < this.maxLabelTextWidth ? 1.0f : this.maxLabelTextWidth / this.labelWidth);
        // Returning true ends the action after a single call.
        return true;
    }
}

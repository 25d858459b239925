/*
 * Shows the host's HINT string in answerLabel, marks answerShown so that shakes are ignored, and
 * scales the font to fit maxLabelTextWidth in the same way as AnswerTextAction.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.platform.text.TextKey;

final class HintAction extends com.badlogic.gdx.scenes.scene2d.Action {
    private float labelWidth;
    final MagicBallScreen screen;
    final float maxLabelTextWidth;

    HintAction(MagicBallScreen magicBallScreen, float maxWidth) {
        this.screen= magicBallScreen;
        this.maxLabelTextWidth=maxWidth;
    }

    @Override
    public final boolean act(float delta) {
        // Set here and cleared by resetAction later in the same label sequence.
        this.screen.answerShown=true;
        this.screen.answerLabel.setText(this.screen.game.host.getString(TextKey.HINT));
        this.labelWidth=this.screen.answerLabel.label.getPrefWidth();
        this.screen.answerLabel.setFontScale(this.labelWidth < this.maxLabelTextWidth ? 1.0f : this.maxLabelTextWidth / this.labelWidth);
        return true;
    }
}

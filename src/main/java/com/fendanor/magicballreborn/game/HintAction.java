package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.platform.strings.StringKey;

final class HintAction extends com.badlogic.gdx.e.a.a_2 {
    private float labelWidth;
    final MagicBallScreen screen;
    final float maxLabelTextWidth;

    HintAction(MagicBallScreen magicBallScreen, float f) {
        this.screen= magicBallScreen;
        this.maxLabelTextWidth=f;
    }

    @Override
    public final boolean a(float f) {
        // Setting answerShown makes showAnswer ignore shakes while the hint is displayed.
        this.screen.answerShown=true;
        this.screen.answerLabel.setText(this.screen.screen.host.getString(StringKey.HINT));
        this.labelWidth=this.screen.answerLabel.label.f_();
        // Fits the hint the same way as AnswerTextAction: the scale is the limit / width once the
        // width reaches the limit.
        this.screen.answerLabel.setFontScale(this.labelWidth < this.maxLabelTextWidth ? 1.0f : this.maxLabelTextWidth / this.labelWidth);
        return true;
    }
}

package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.ui.TextLabel;

final class AnswerTextAction extends com.badlogic.gdx.e.a.a_2 {
    private float labelWidth;
    final MagicBallScreen screen;
    final float maxLabelTextWidth;

    AnswerTextAction(MagicBallScreen magicBallScreen, float f) {
        this.screen= magicBallScreen;
        this.maxLabelTextWidth=f;
    }

    @Override
    public final boolean a(float f) {
        TextLabel textLabel= this.screen.answerLabel;
        com.badlogic.gdx.utils.a_2 answerList = this.screen.answers;
        // random answer, or none when the list is empty
        textLabel.setText((String)(answerList.b == 0 ? null : answerList.a[com.badlogic.gdx.math.ac.a(answerList.b - 1)]));
        this.labelWidth=this.screen.answerLabel.label.f_();
        // Text wider than the limit is shrunk to fit. For example, a limit of 300 and a width of
        // 400 give a scale of 0.75. The width is measured after the new text is set.
        this.screen.answerLabel.setFontScale(this.labelWidth < this.maxLabelTextWidth ? 1.0f : this.maxLabelTextWidth / this.labelWidth);
        return true;
    }
}

package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.shaders.ButtonsShader;
import com.fendanor.magicballreborn.ui.TextLabel;

final class ShaderLabel extends TextLabel {
    final MagicBallScreen screen;

    ShaderLabel(MagicBallScreen magicBallScreen, String str, com.badlogic.gdx.graphics.g2d.b font, com.badlogic.gdx.graphics.b color) {
        super(str, font, color);
        this.screen= magicBallScreen;
    }

    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a batch, float f) {
        // buttonsDrawable is set only around super.a, and its time and offset uniforms are set
        // before the label draws.
        batch.a( this.screen.buttonsDrawable);
        ButtonsShader buttonsShader= this.screen.buttonsDrawable;
        float time=GameState.elapsedTime;
        float offset= t.K;
        buttonsShader.a(buttonsShader.timeLocation, time);
        buttonsShader.a(buttonsShader.offsetLocation, offset);
        super.a(batch, f);
        // The shader is cleared before ballSprite draws, so the sprite is not drawn with
        // buttonsDrawable.
        batch.a((com.badlogic.gdx.graphics.glutils.o) null);
        screen.ballSprite.a(batch, com.badlogic.gdx.g.b.c());
    }
}

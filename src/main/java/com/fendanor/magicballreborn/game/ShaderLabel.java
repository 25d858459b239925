package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.shaders.ButtonsShader;
import com.fendanor.magicballreborn.ui.TextLabel;

final class ShaderLabel extends TextLabel {
    final MagicBallScreen screen;

    ShaderLabel(MagicBallScreen magicBallScreen, String text, com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.graphics.Color color) {
        super(text, font, color);
        this.screen= magicBallScreen;
    }

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // textShader is set only around super.draw, and its time and offset uniforms are set
        // before the label draws.
        batch.setShader( this.screen.textShader);
        ButtonsShader buttonsShader= this.screen.textShader;
        buttonsShader.setUniformf(buttonsShader.timeLocation, GameState.elapsedTime);
        buttonsShader.setUniformf(buttonsShader.offsetLocation, getColor().a);
        super.draw(batch, parentAlpha);
        // The shader is cleared before smokeEffect draws, so the effect is not drawn with
        // textShader.
        batch.setShader(null);
        screen.smokeEffect.draw(batch, com.badlogic.gdx.Gdx.graphics.getDeltaTime());
    }
}

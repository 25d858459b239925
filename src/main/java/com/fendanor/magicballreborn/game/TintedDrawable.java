/*
 * Draws an Image through the splash screen's logo shader, setting its time uniform from
 * GameState.elapsedTime and its alpha uniform from the parent alpha on every draw.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.shaders.AnimatedShader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

final class TintedDrawable extends com.badlogic.gdx.scenes.scene2d.ui.Image {
    final SplashScreen owner;

    TintedDrawable(SplashScreen owner, Texture t) {
        super(t);
        this.owner = owner;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The shader is set first because, while the batch is drawing, setShader binds the program
        // that the uniform writes below need.
        batch.setShader(owner.logo);
        final AnimatedShader shader = owner.logo;
        shader.setUniformf(shader.timeUniform, GameState.elapsedTime);
        shader.setUniformf(shader.alphaUniform, parentAlpha);
        super.draw(batch, parentAlpha);
        // Null returns the batch to its default shader for the actors drawn next.
        batch.setShader(null);
    }
}

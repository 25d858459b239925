package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.shaders.AnimatedShader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

final class TintedDrawable extends com.badlogic.gdx.e.a.b.b {
    final SplashScreen owner;

    TintedDrawable(SplashScreen owner, Texture t) {
        super(t);
        this.owner = owner;
    }

    @Override
    public void draw(a batch, float parentAlpha) {
        // The batch gets owner.logo before super.draw and null after, so only this drawable uses
        // it. Both uniforms are refreshed on every draw.
        batch.a(owner.logo);
        final AnimatedShader shader = owner.logo;
        shader.a(shader.timeUniform, GameState.elapsedTime);
        shader.a(shader.alphaUniform, parentAlpha);
        super.draw(batch, parentAlpha);
        batch.a((ShaderProgram) null);
    }
}

package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.TextureAsset;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Background drawing class
 */
final class BackgroundActor extends Actor {

    public BackgroundActor(SplashScreen screen) {
        super();
        this.owner = screen;
        background.b(com.badlogic.gdx.graphics.w.Nearest, com.badlogic.gdx.graphics.w.Nearest);
    }

    final SplashScreen owner;
    /**
     * Field initializers run before the constructor body, so background is already set when the
     * constructor calls b on it. BLACK_SQUARE comes from the SPLASH stage, so that stage must be
     * loaded before construction.
     */
    private Texture background = ResourceManager.instance.getTexture(TextureAsset.BLACK_SQUARE);

    @Override
    public void draw(a batch, float parentAlpha) {
        batch.a(t_2);
        batch.a(background,
                this.owner.stage.c.b,
                this.owner.stage.c.c,
                background.c(),
                background.d(),
                false);
        batch.a(1f, 1f, 1f, 1f);
    }

}

package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.TextureAsset;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Background drawing class
 */
final class BackgroundActor extends Actor {

    public BackgroundActor(SplashScreen screen) {
        super();
        this.owner = screen;
        background.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
    }

    final SplashScreen owner;
    /**
     * Field initializers run before the constructor body, so background is already set when the
     * constructor calls setFilter on it. BLACK_SQUARE comes from the SPLASH stage, so that stage must be
     * loaded before construction.
     */
    private Texture background = ResourceManager.instance.getTexture(TextureAsset.BLACK_SQUARE);

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor());
        batch.draw(background, 0, 0,
                this.owner.stage.getViewport().getWorldWidth(),
                this.owner.stage.getViewport().getWorldHeight(),
                0, 0,
                background.getWidth(),
                background.getHeight(),
                false, false);
        batch.setColor(1f, 1f, 1f, 1f);
    }

}

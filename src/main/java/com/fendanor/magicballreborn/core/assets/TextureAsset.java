/*
 * Lists standalone texture files, each loaded as Texture. LOGO, NOISE and BLACK_SQUARE are queued
 * in the SPLASH stage and NOISE2 in GAME; ResourceManager.getTexture reads them back by path.
 */
package com.fendanor.magicballreborn.core.assets;

import com.badlogic.gdx.graphics.Texture;

/**
 * Assets enumeration that holds all game textures.
 */
public enum TextureAsset implements Asset {
    LOGO("images/logo.png"),
    BLACK_SQUARE("images/black_square.png"),

    NOISE("images/noise.png"),
    NOISE2("images/noise2.png");

    TextureAsset(String path) {
        this.path = path;
    }

    final String path;

    private static final Class type = Texture.class;

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public String getPath() {
        return this.path;
    }
}

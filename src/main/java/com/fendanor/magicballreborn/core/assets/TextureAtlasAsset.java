/*
 * Names the game atlas, loaded as a TextureAtlas; its path is also the particle effects' atlasFile
 * and the key used to fetch the atlas.
 */
package com.fendanor.magicballreborn.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public enum TextureAtlasAsset implements Asset {
    GAME("images/game.atlas");

    public final String path;

    TextureAtlasAsset(String path) {
        this.path = path;
    }

    private static final Class type = TextureAtlas.class;

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public String getPath() {
        return path;
    }
}

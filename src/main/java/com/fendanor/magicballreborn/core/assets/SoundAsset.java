/*
 * Lists sound effect files; each reports the libGDX Sound class, so the AssetManager loads it as a
 * Sound.
 */
package com.fendanor.magicballreborn.core.assets;

public enum SoundAsset implements Asset {
    CLICK("music/button_click.ogg"),
    ANSWER("music/answer.ogg");

    SoundAsset(String path) {
        this.path = path;
    }

    public final String path;

    private static final Class type = com.badlogic.gdx.audio.Sound.class;

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public String getPath() {
        return path;
    }

}

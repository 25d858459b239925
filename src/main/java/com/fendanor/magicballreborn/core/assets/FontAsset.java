/*
 * Names the answer font file and reports BitmapFont as its type; the constructor fixes each
 * constant's font size at 84.
 */
package com.fendanor.magicballreborn.core.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public enum FontAsset implements Asset {

    ANSWER("fonts/font.ttf");

    private final String path;
    private final int fontSize;

    private FontAsset(String path) {
        this.path = path;
        this.fontSize = 84 ;
    }

    @Override
    public String getPath() {
        return path;
    }

    private static final Class type = BitmapFont.class;

    @Override
    public Class getType() {
        return type;
    }

}

package com.fendanor.magicballreborn.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A button sized from its background, with its icon centred on it and tinted by a colour.
 */
public class IconButton extends ButtonActor {

    private final TextureRegion background;
    private final Color tint;

    /**
     * The boolean is part of the callers' signature; nothing here uses it.
     */
    public IconButton(TextureRegion background, TextureRegion icon, Color tint, boolean flag) {
        this.background = background;
        this.tint = tint;
        setDrawable(icon);
        setSize(background.getRegionWidth(), background.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        float alpha = color.a * parentAlpha;
        batch.setColor(color.r, color.g, color.b, alpha);
        batch.draw(background, getX(), getY(), getWidth(), getHeight());
        batch.setColor(tint.r, tint.g, tint.b, tint.a * alpha);
        batch.draw(icon,
                getX() + (getWidth() - icon.getRegionWidth()) * 0.5f,
                getY() + (getHeight() - icon.getRegionHeight()) * 0.5f);
        batch.setColor(1f, 1f, 1f, 1f);
    }
}

package com.fendanor.magicballreborn.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A group holding one label at its origin. The label has no size of its own, so with centre
 * alignment its text is centred on the group's position.
 */
public class TextLabel extends Group {

    public final Label label;

    public TextLabel(String text, BitmapFont font, Color color) {
        label = new Label(text, new Label.LabelStyle(font, color));
        label.setSize(0f, 0f);
        addActor(label);
    }

    /**
     * Sets the text at scale 1, so the label's preferred width is the unscaled width of the new
     * text.
     */
    public void setText(String text) {
        label.setFontScale(1f);
        label.setText(text);
    }

    public void setFontScale(float scale) {
        label.setFontScale(scale);
    }
}

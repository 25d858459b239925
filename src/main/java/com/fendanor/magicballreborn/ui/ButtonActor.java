/*
 * Base actor for tappable icons. Its constructor attaches a ClickListener that, on each click,
 * passes the click sound to ScreenDebug and then calls listener.onClick.
 */
package com.fendanor.magicballreborn.ui;

import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.SoundAsset;
import com.fendanor.magicballreborn.screen.ScreenDebug;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A clickable icon: a click plays the click sound (when sound is on) and calls listener.
 */
public class ButtonActor extends Actor {

    public ButtonListener listener;

    protected TextureRegion icon;

    public ButtonActor() {
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ResourceManager.instance must be set before the first click.
                ScreenDebug.playIfEnabled(ResourceManager.instance.getSound(SoundAsset.CLICK));
                // listener must be assigned before any click; if it is null, the call throws
                // NullPointerException.
                listener.onClick();
            }
        });
    }

    public void setDrawable(TextureRegion region) {
        icon = region;
    }
}

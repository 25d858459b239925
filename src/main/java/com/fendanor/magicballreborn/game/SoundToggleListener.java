/*
 * Toggles sound on a click, saves the setting to preferences and swaps soundButton's sprite to
 * match.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.SpriteRegion;
import com.fendanor.magicballreborn.settings.Prefs;
import com.fendanor.magicballreborn.ui.ButtonListener;

final class SoundToggleListener implements ButtonListener {
    final MagicBallScreen screen;

    SoundToggleListener(MagicBallScreen screen) {
        this.screen=screen;
    }

    @Override
    public final void onClick() {
        // Flips Prefs.soundEnabled, which also decides whether showAnswer vibrates, and stores it.
        Prefs prefs = Prefs.instance;
        prefs.soundEnabled = !prefs.soundEnabled;
        prefs.preferences.putBoolean("sound", prefs.soundEnabled);
        prefs.preferences.flush();
        // Reads the value after the flip, so the sprite shows ON when sound is now enabled and OFF
        // otherwise.
        this.screen.soundButton.setDrawable(Prefs.instance.soundEnabled ? ResourceManager.instance.getSprite(SpriteRegion.SOUND_BUTTON_ON) : ResourceManager.instance.getSprite(SpriteRegion.SOUND_BUTTON_OFF));
    }
}

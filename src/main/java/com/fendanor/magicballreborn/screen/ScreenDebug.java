package com.fendanor.magicballreborn.screen;

import com.fendanor.magicballreborn.settings.Prefs;

public final class ScreenDebug {

    public static ScreenDebug instance;

    public static void playIfEnabled(final com.badlogic.gdx.audio.Sound sound) {

        // Prefs.instance must be set before this is called; when disabled, the sound is left
        // untouched.
        if (Prefs.instance.soundEnabled) {
            sound.play();
        }
    }
}

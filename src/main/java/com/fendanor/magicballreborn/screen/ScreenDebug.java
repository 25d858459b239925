package com.fendanor.magicballreborn.screen;

import com.fendanor.magicballreborn.settings.Prefs;

public final class ScreenDebug {

    public static ScreenDebug instance;

    public static void flushIfEnabled(final com.badlogic.gdx.audio.Sound batch) {

        // Prefs.instance must be set before this is called; when disabled, the batch is left
        // untouched.
        if (Prefs.instance.soundEnabled) {
            batch.play();
        }
    }
}

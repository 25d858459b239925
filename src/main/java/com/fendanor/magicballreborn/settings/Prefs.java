/*
 * Shared settings holder that opens a named preferences store.
 */
package com.fendanor.magicballreborn.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Prefs {

    public static final Prefs instance = new Prefs();

    public boolean soundEnabled;
    public int startCount;
    public int quality;


    /**
     * Runs on class initialisation, so Gdx.app must already exist.
     */
    private Prefs() {
        preferences = Gdx.app.getPreferences("myprefs.prefs");
    }

    public final Preferences preferences;

}

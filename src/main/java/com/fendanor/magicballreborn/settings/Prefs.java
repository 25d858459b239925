package com.fendanor.magicballreborn.settings;

import com.badlogic.gdx.g;
import com.badlogic.gdx.r;

public final class Prefs {

    public static final Prefs instance = new Prefs();

    public boolean enabled;
    public int score;
    public int bestScore;


    private Prefs() {
        // Opened once, under the name myprefs.prefs, when the single instance is built.
        preferences = g.a.a("myprefs.prefs");
    }

    public final r preferences;

}

package com.fendanor.magicballreborn.core.assets;

/**
 * Load stages handed to ResourceManager.loadScreen.
 */
public final class LoadStage {
    public static final int SPLASH = 1;
    public static final int GAME = 2;
}

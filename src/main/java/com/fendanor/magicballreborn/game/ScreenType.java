package com.fendanor.magicballreborn.game;

/**
 * Screens the ScreenManager can show; each makes its own layer.
 */
public enum ScreenType {
    DEFAULT,
    SPLASH,
    MAIN;

    /**
     * A new layer for this type; DEFAULT has none.
     */
    public ScreenLayer createLayer() {
        switch (this) {
            case SPLASH:
                return new SplashScreen();
            case MAIN:
                return new MagicBallScreen();
            default:
                return null;
        }
    }
}

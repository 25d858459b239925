package com.fendanor.magicballreborn;

/**
 * Shared frame timing and sizes, set by BaseScreen and the screens.
 */
public final class GameState {
    public static float elapsedTime;
    public static int frameCount;
    /** Screen width. */
    public static int frameLimit;
    /** Screen height. */
    public static int stage;
    /** Offscreen buffer width. */
    public static float frameIndex;
    /** Offscreen buffer height. */
    public static float timeScale;
}

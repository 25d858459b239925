package com.fendanor.magicballreborn;

/**
 * Shared frame timing and sizes, set by BaseScreen and the screens.
 */
public final class GameState {
    public static float elapsedTime;
    public static int frameCount;
    public static int screenWidth;
    public static int screenHeight;
    public static float bufferWidth;
    public static float bufferHeight;
}

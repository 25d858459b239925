package com.fendanor.magicballreborn.core.assets;

/**
 * Indexed by load stage - 1: 2 drops that stage's shaders from ResourceManager.shaders.
 */
public final class GameStateMap {
    public static final int[] mapping = {2, 0};
}

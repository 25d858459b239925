package com.fendanor.magicballreborn.core.assets;

/**
 * Indexed by load stage - 1: 1 unloads that stage's textures.
 */
public final class DisplayStateMap {
    public static final int[] mapping = {1, 0};
}

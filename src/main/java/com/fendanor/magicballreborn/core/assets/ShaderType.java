package com.fendanor.magicballreborn.core.assets;

/**
 * Keys of the shaders held in ResourceManager.shaders.
 */
public enum ShaderType {
    MAIN_BG,
    BALL,
    BUTTONS,
    SLPASH_BG,
    LOGO
}

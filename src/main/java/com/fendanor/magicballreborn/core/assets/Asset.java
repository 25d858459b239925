package com.fendanor.magicballreborn.core.assets;

/**
 * Assets interface.
 *
 * All different groups of assets implements this.
 *
 * @see SoundAsset
 * @see TextureAsset
 */
public interface Asset {
    /**
     * Both values are handed unchanged to the asset manager as the load key.
     */
    Class getType();
    String getPath();
}

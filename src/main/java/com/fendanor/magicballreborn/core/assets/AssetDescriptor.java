/*
 * Carries the asset type, file name and optional loader parameters that ResourceManager.loadScreen
 * passes to AssetManager.load for each queued asset.
 */
package com.fendanor.magicballreborn.core.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;

public final class AssetDescriptor {

    public Class type;
    public String fileName;
    public AssetLoaderParameters parameters;

    public AssetDescriptor(
            Class type, String fileName, AssetLoaderParameters parameters) {
        this.type = type;
        this.fileName = fileName;
        this.parameters = parameters;
    }
}

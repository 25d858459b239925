package com.fendanor.magicballreborn.core.assets;

import com.badlogic.gdx.utils.Array;

/**
 * Queues descriptors of assets that need no loader parameters.
 */
public final class Assets {
	
	/**
	 * Appends in argument order with null parameters and keeps existing entries. An empty argument
	 * list adds nothing.
	 */
	public static void queueAssets(Array<AssetDescriptor> descriptors, Asset ... assets) {
		for (Asset asset : assets) {
			AssetDescriptor descriptor = new AssetDescriptor(asset.getType(), asset.getPath(), null);
			descriptors.add(descriptor);
		}
	}
	
}

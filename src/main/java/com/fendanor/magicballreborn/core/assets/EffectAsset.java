/*
 * Lists particle effect files, each reporting ParticleEffect as its type; ResourceManager queues
 * them with the game atlas as their image source.
 */
package com.fendanor.magicballreborn.core.assets;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public enum EffectAsset implements Asset {
    BUTTON("effects/button.p"),
    SMOKE("effects/smoke.p");

    EffectAsset(String path) {
        this.path = path;
    }

    public final String path;

    static final Class type = ParticleEffect.class;

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public String getPath() {
        return path;
    }

}

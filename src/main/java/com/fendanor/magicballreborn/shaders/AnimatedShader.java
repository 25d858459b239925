/*
 * Base for sprite shaders that share u_time and u_alpha. The BaseShader constructor calls
 * fetchLocations, and that fills the two public locations for callers to set.
 */
package com.fendanor.magicballreborn.shaders;

import com.fendanor.magicballreborn.shader.BaseShader;

/**
 * A SpriteBatch shader animated by u_time and faded by u_alpha.
 */
public abstract class AnimatedShader extends BaseShader {

    public int timeUniform;
    public int alphaUniform;

    protected AnimatedShader(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    protected void fetchLocations() {
        timeUniform = getUniformLocation("u_time");
        alphaUniform = getUniformLocation("u_alpha");
    }
}

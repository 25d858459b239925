/*
 * Builds the answer-text shader from the shared SpriteBatch vertex stage and its own fragment
 * stage, then records the locations of u_time and u_offset so callers can set them.
 */
package com.fendanor.magicballreborn.shaders;

import com.fendanor.magicballreborn.shader.BaseShader;

/**
 * The answer text: glyphs coloured by a wave moving with u_time, brightening with u_offset (the
 * label's alpha).
 */
public final class ButtonsShader extends BaseShader {

    public int timeLocation;
    public int offsetLocation;

    private ButtonsShader(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public static ButtonsShader create() {
        // With u_offset 0 the colour stays at (0.3, 0.5, 1.0) whatever the wave. With u_offset 1
        // and a wave of 1 it becomes (0.9, 0.95, 1.0). The result is then multiplied by the vertex
        // colour.
        final String fragmentShader = PRECISION
                + "uniform sampler2D u_texture;\n"
                + "uniform float u_time;\n"
                + "uniform float u_offset;\n"
                + "varying vec4 v_color;\n"
                + "varying vec2 v_texCoords;\n"
                + "void main() {\n"
                + "    vec4 texel = texture2D(u_texture, v_texCoords);\n"
                + "    float wave = 0.5 + 0.5 * sin(u_time * 2.0 + gl_FragCoord.x * 0.02 + gl_FragCoord.y * 0.03);\n"
                + "    vec3 color = mix(vec3(0.3, 0.5, 1.0), vec3(0.9, 0.95, 1.0), wave * u_offset);\n"
                + "    gl_FragColor = vec4(color * v_color.rgb, texel.a * v_color.a);\n"
                + "}";
        return new ButtonsShader(SPRITE_VERTEX, fragmentShader);
    }

    @Override
    protected void fetchLocations() {
        // Runs from the BaseShader constructor; the fields have no initialisers, so these values
        // survive the rest of construction.
        timeLocation = getUniformLocation("u_time");
        offsetLocation = getUniformLocation("u_offset");
    }
}

/*
 * Builds the logo shader on AnimatedShader, which supplies the u_time and u_alpha locations. Its
 * alpha comes from the texture times u_alpha, and the vertex colour's alpha is ignored.
 */
package com.fendanor.magicballreborn.shaders;

/**
 * The splash logo: the logo texture with a light sweeping across it, faded by u_alpha.
 */
public final class Logo extends AnimatedShader {

    private Logo(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public static Logo create() {
        // The sweep runs from -1 to 2 every 2.5 units of u_time. At u_time 1.25 it is 0.5, so the
        // shine peaks where x + 0.5y is 0.5 and fades out 0.25 to either side.
        final String fragmentShader = PRECISION
                + "uniform sampler2D u_texture;\n"
                + "uniform float u_time;\n"
                + "uniform float u_alpha;\n"
                + "varying vec4 v_color;\n"
                + "varying vec2 v_texCoords;\n"
                + "void main() {\n"
                + "    vec4 texel = texture2D(u_texture, v_texCoords);\n"
                + "    float sweep = fract(u_time * 0.4) * 3.0 - 1.0;\n"
                + "    float shine = 0.35 * smoothstep(0.25, 0.0, abs(v_texCoords.x + v_texCoords.y * 0.5 - sweep));\n"
                + "    gl_FragColor = vec4(texel.rgb * v_color.rgb + shine, texel.a * u_alpha);\n"
                + "}";
        return new Logo(SPRITE_VERTEX, fragmentShader);
    }
}

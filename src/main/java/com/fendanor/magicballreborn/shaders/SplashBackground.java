/*
 * Builds the splash background shader. It draws its own clip-space quad rather than going through
 * SpriteBatch, so it exposes the a_position attribute location next to u_time. The noise sampler's
 * location is not looked up here.
 */
package com.fendanor.magicballreborn.shaders;

import com.fendanor.magicballreborn.shader.BaseShader;

/**
 * The splash background: a full-screen quad in clip space, coloured by two layers of the noise
 * texture on unit 0 drifting with u_time.
 */
public final class SplashBackground extends BaseShader {

    public int positionLocation;
    public int timeLocation;

    private SplashBackground(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public static SplashBackground create() {
        // Clip-space corners map to texture space: x of -1 gives u 0, and x of 1 gives u 1.
        final String vertexShader = "attribute vec4 a_position;\n"
                + "varying vec2 v_uv;\n"
                + "void main() {\n"
                + "    v_uv = a_position.xy * 0.5 + 0.5;\n"
                + "    gl_Position = a_position;\n"
                + "}";
        // The final factor darkens the edges: it is 1.2 at the centre and about 0.49 at a corner,
        // where v_uv lies about 0.707 from the middle.
        final String fragmentShader = PRECISION
                + "uniform sampler2D u_noise;\n"
                + "uniform float u_time;\n"
                + "varying vec2 v_uv;\n"
                + "void main() {\n"
                + "    float n1 = texture2D(u_noise, v_uv * 0.6 + vec2(0.02, 0.013) * u_time).r;\n"
                + "    float n2 = texture2D(u_noise, v_uv * 1.4 - vec2(0.017, -0.03) * u_time + n1 * 0.3).r;\n"
                + "    float n = n1 * 0.55 + n2 * 0.45;\n"
                + "    vec3 color = mix(vec3(0.03, 0.0, 0.1), vec3(0.45, 0.15, 0.8), smoothstep(0.35, 0.75, n));\n"
                + "    color += vec3(0.2, 0.3, 0.6) * smoothstep(0.65, 0.9, n2);\n"
                + "    color *= 1.2 - length(v_uv - 0.5);\n"
                + "    gl_FragColor = vec4(color, 1.0);\n"
                + "}";
        return new SplashBackground(vertexShader, fragmentShader);
    }

    @Override
    protected void fetchLocations() {
        // The vertex stage reads only a_position, so the quad's vertices must be bound to this
        // location.
        positionLocation = getAttributeLocation("a_position");
        timeLocation = getUniformLocation("u_time");
    }
}

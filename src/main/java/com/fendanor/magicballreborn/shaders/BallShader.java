package com.fendanor.magicballreborn.shaders;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.shader.BaseShader;

/**
 * The orb, drawn with blending over the background in the offscreen buffer: a sphere of radius
 * 0.4325 of the width (OrbButton's hit circle), swirling with the noise texture and u_time.
 */
public final class BallShader extends BaseShader {

    public int timeLocation;
    /** Texture unit the noise is bound to before drawing. */
    public int noiseUnit;
    private int noiseLocation;

    private BallShader(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /**
     * Like FractalShader, the buffer size is fixed into the source from GameState.
     */
    public static BallShader create() {
        final String vertexShader = "attribute vec4 a_position;\n"
                + "void main() {\n"
                + "    gl_Position = a_position;\n"
                + "}";
        final String fragmentShader = PRECISION
                + "const vec2 c_res = vec2(" + GameState.bufferWidth + ", " + GameState.bufferHeight + ");\n"
                + "const float c_radius = 0.4325;\n"
                + "uniform sampler2D u_noise;\n"
                + "uniform float u_time;\n"
                + "void main() {\n"
                + "    vec2 p = gl_FragCoord.xy / c_res - 0.5;\n"
                + "    p.y *= c_res.y / c_res.x;\n"
                + "    vec2 q = p / c_radius;\n"
                + "    float r = length(q);\n"
                + "    if (r > 1.0) {\n"
                + "        discard;\n"
                + "    }\n"
                + "    float z = sqrt(1.0 - r * r);\n"
                + "    vec2 uv = q / (1.0 + z);\n"
                + "    float n1 = texture2D(u_noise, uv * 0.7 + vec2(0.03, 0.02) * u_time).r;\n"
                + "    float n2 = texture2D(u_noise, uv * 1.6 - vec2(0.02, -0.035) * u_time + n1 * 0.35).r;\n"
                + "    vec3 color = mix(vec3(0.02, 0.0, 0.12), vec3(0.18, 0.25, 0.75), n2 * n2);\n"
                + "    color *= 0.35 + 0.65 * z;\n"
                + "    color += pow(1.0 - z, 3.0) * vec3(0.45, 0.55, 1.0);\n"
                + "    vec3 normal = vec3(q, z);\n"
                + "    color += 0.6 * pow(max(0.0, dot(normal, normalize(vec3(-0.4, 0.5, 1.0)))), 40.0);\n"
                + "    gl_FragColor = vec4(color, smoothstep(1.0, 0.97, r));\n"
                + "}";
        return new BallShader(vertexShader, fragmentShader);
    }

    /**
     * Points the noise sampler at the given texture unit.
     */
    public void bindNoise(int unit) {
        setUniformi(noiseLocation, unit);
    }

    @Override
    protected void fetchLocations() {
        timeLocation = getUniformLocation("u_time");
        noiseLocation = getUniformLocation("u_noise");
    }
}

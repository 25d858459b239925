package com.fendanor.magicballreborn.shader;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * A shader program that looks up its own uniform and attribute locations once it is compiled.
 */
public abstract class BaseShader extends ShaderProgram {

    /**
     * GLSL ES fragment shaders have no default float precision: highp where the device has it.
     */
    protected static final String PRECISION = "#ifdef GL_FRAGMENT_PRECISION_HIGH\n"
            + "precision highp float;\n"
            + "#else\n"
            + "precision mediump float;\n"
            + "#endif\n";

    /**
     * Vertex shader for SpriteBatch: its attribute and uniform names.
     */
    protected static final String SPRITE_VERTEX = "attribute vec4 a_position;\n"
            + "attribute vec4 a_color;\n"
            + "attribute vec2 a_texCoord0;\n"
            + "uniform mat4 u_projTrans;\n"
            + "varying vec4 v_color;\n"
            + "varying vec2 v_texCoords;\n"
            + "void main() {\n"
            + "    v_color = a_color;\n"
            + "    v_texCoords = a_texCoord0;\n"
            + "    gl_Position = u_projTrans * a_position;\n"
            + "}";

    protected BaseShader(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
        fetchLocations();
    }

    protected abstract void fetchLocations();
}

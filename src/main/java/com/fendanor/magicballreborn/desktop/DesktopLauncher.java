/*
 * Desktop entry point: it sets GLSL ES version prefixes for every shader, opens a portrait window,
 * and runs MagicBallGame with DesktopServices as its platform host.
 */
package com.fendanor.magicballreborn.desktop;

import com.fendanor.magicballreborn.MagicBallGame;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public final class DesktopLauncher {

    public static void main(String[] args) {
        // The shaders are GLSL ES; desktop OpenGL compiles them as such with this version line.
        ShaderProgram.prependVertexCode = "#version 100\n";
        ShaderProgram.prependFragmentCode = "#version 100\n";
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Magic Ball Reborn");
        // Portrait, 480 wide and 800 high; its centre is at 240, 400.
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new MagicBallGame(new DesktopServices()), config);
    }
}

/*
 * Declares the lifecycle every screen layer implements: show, per-frame render, resize, hide,
 * input processing and disposal.
 */
package com.fendanor.magicballreborn.game;

public abstract class ScreenLayer {

    public abstract void show();

    public abstract void render(float deltaTime);

    public abstract void resize(int width, int height);

    public abstract void hide();

    public abstract com.badlogic.gdx.InputProcessor getInputProcessor();

    public abstract void dispose();

}

package com.fendanor.magicballreborn.game;

/**
 * Subclasses must implement every hook; none has a default body.
 */
public abstract class ScreenLayer {

    public abstract void show();

    public abstract void update(float deltaTime);

    public abstract void resize(int width, int height);

    public abstract void pause();

    public abstract com.badlogic.gdx.o getStage();

    public abstract void dispose();

}

package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.game.progress.Progress;
import com.fendanor.magicballreborn.platform.Services;
import com.fendanor.magicballreborn.settings.Prefs;
import com.badlogic.gdx.ApplicationListener;

/**
 * Holds the current screen and, during a transition, the next one. While a transition runs, each
 * renders into its own offscreen buffer until the transition's duration has elapsed.
 */
public abstract class BaseScreen implements ApplicationListener {
    public FrameBufferStack currentFrames=new FrameBufferStack(this);
    public FrameBufferStack nextFrames=new FrameBufferStack(this);
    public Services host;
    public ScreenLayer nextScreen;
    public com.badlogic.gdx.graphics.OrthographicCamera camera;
    public com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    public float transitionTime;
    public Progress transition;
    private ScreenLayer currentScreen;
    private com.badlogic.gdx.graphics.glutils.FrameBuffer currentBuffer;
    private com.badlogic.gdx.graphics.glutils.FrameBuffer nextBuffer;
    private final float frameDuration=0.033333335f;

    public BaseScreen(Services services) {
        host=services;
    }

    @Override
    public void create() {
        com.badlogic.gdx.Gdx.app.setLogLevel(com.badlogic.gdx.Application.LOG_INFO);
        Prefs prefs=Prefs.instance;
        prefs.soundEnabled=prefs.preferences.getBoolean("sound");
        // The preferences are read before any GameState sizing, because bufferWidth below depends
        // on quality, which is read from "quality" with a default of 2.
        prefs.quality=prefs.preferences.getInteger("quality", 2);
        // startCount is the stored count plus one, and is stored back as the new count.
        // PromptButtonListener compares it with 2.
        prefs.startCount= com.badlogic.gdx.math.MathUtils.clamp(prefs.preferences.getInteger("startCount", 0) + 1, 0, Integer.MAX_VALUE);
        prefs.preferences.putInteger("startCount", prefs.startCount);
        prefs.preferences.flush();
        GameState.elapsedTime=0.0f;
        GameState.frameCount=0;
        GameState.screenWidth=com.badlogic.gdx.Gdx.graphics.getWidth();
        GameState.screenHeight=com.badlogic.gdx.Gdx.graphics.getHeight();
        // offscreen size follows the quality setting, capped by the screen width
        GameState.bufferWidth= com.badlogic.gdx.math.MathUtils.clamp(160.0f * Prefs.instance.quality, 320.0f, GameState.screenWidth);
        // bufferHeight scales screenHeight by the ratio bufferWidth / screenWidth, which keeps the
        // screenWidth:screenHeight proportions. For example, 320 / 1080 * 1920 ≈ 569.
        // MagicBallScreen sizes its buffer from bufferWidth and bufferHeight.
        GameState.bufferHeight=GameState.bufferWidth / GameState.screenWidth * GameState.screenHeight;
        camera=new com.badlogic.gdx.graphics.OrthographicCamera();
        batch=new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        // Both transition buffers use the full screenWidth x screenHeight size, not the reduced
        // bufferWidth x bufferHeight size.
        currentBuffer=new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGB888, GameState.screenWidth, GameState.screenHeight, false);
        nextBuffer=new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGB888, GameState.screenWidth, GameState.screenHeight, false);
    }

    @Override
    public void pause() {

    }

    @Override
    public final void resize(int width, int height) {
        if (currentScreen != null) {
            currentScreen.resize(width, height);
        }
        if (nextScreen != null) {
            nextScreen.resize(width, height);
        }
    }

    @Override
    public final void render() {
        float delta= com.badlogic.gdx.Gdx.graphics.getDeltaTime();
        if (nextScreen == null) {
            if (currentScreen != null) {
                currentScreen.render(delta);
            }
            return;
        }
        // With no transition the duration is 0. The switch then happens on this same frame, and
        // nothing is drawn for that frame.
        float duration = transition != null ? transition.getProgress() : 0.0f;
        // transitionTime is clamped to the duration, so it never overshoots.
        transitionTime = Math.min(transitionTime + delta, duration);
        if (transition == null || transitionTime >= duration) {
            // transition finished: the next screen becomes the current one
            if (currentScreen != null) {
                currentScreen.hide();
            }
            // Input moves to the incoming screen's processor before that screen becomes current.
            com.badlogic.gdx.Gdx.input.setInputProcessor(nextScreen.getInputProcessor());
            currentScreen =nextScreen;
            nextScreen=null;
            transition=null;
            return;
        }
        // currentScreen is null on a first transition. Its buffer is still pushed and popped,
        // which keeps the stack balanced.
        currentFrames.begin(currentBuffer);
        if (currentScreen != null) {
            currentScreen.render(delta);
        }
        currentFrames.end();
        nextFrames.begin(nextBuffer);
        nextScreen.render(delta);
        nextFrames.end();
        currentBuffer.getColorBufferTexture();
        nextBuffer.getColorBufferTexture();
    }

    @Override
    public final void resume() {
        ResourceManager.instance.manager.finishLoading();
    }

    @Override
    public final void dispose() {
        // Screens are hidden before their buffers and the batch are released.
        if (currentScreen != null) {
            currentScreen.hide();
        }
        if (nextScreen != null) {
            nextScreen.hide();
        }
        currentBuffer.dispose();
        currentScreen=null;
        nextBuffer.dispose();
        nextScreen=null;
        batch.dispose();
        // Cached screens are disposed, the cache is emptied and the singleton is cleared.
        // ResourceManager is disposed last.
        if (ScreenManager.instance != null) {
            com.badlogic.gdx.utils.IntMap screens = ScreenManager.instance.screenCache;
            for (ScreenLayer screenLayer : (Iterable<ScreenLayer>) screens.values()) {
                screenLayer.dispose();
            }
            // clear the cached screens, so the cache keeps no references to the disposed screens
            screens.clear();
            ScreenManager.instance = null;
        }
        if (ResourceManager.instance != null) {
            ResourceManager.instance.dispose();
        }
    }
}

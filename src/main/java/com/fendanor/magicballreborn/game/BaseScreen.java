package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.game.progress.Progress;
import com.fendanor.magicballreborn.platform.Services;
import com.fendanor.magicballreborn.settings.Prefs;
import com.badlogic.gdx.c_2;

/**
 * Holds the current screen and, during a transition, the next one. While a transition runs, each
 * renders into its own offscreen buffer until the transition's duration has elapsed.
 */
public abstract class BaseScreen implements c_2 {
    public FrameBufferStack currentFrames=new FrameBufferStack(this);
    public FrameBufferStack nextFrames=new FrameBufferStack(this);
    public Services host;
    public ScreenLayer nextScreen;
    public com.badlogic.gdx.graphics.m camera;
    public com.badlogic.gdx.graphics.g2d.ad batch;
    public float transitionTime;
    public Progress transition;
    private ScreenLayer currentScreen;
    private com.badlogic.gdx.graphics.glutils.d currentBuffer;
    private com.badlogic.gdx.graphics.glutils.d nextBuffer;
    private final float frameDuration=0.033333335f;

    public BaseScreen(Services services) {
        host=services;
    }

    @Override
    public void a() {
        com.badlogic.gdx.g.a.c();
        Prefs instance=Prefs.instance;
        instance.enabled=instance.preferences.a("sound");
        // The preferences are read before any GameState sizing, because frameIndex below depends
        // on bestScore, which is read from "quality" with a default of 2.
        instance.bestScore=instance.preferences.b("quality", 2);
        // score comes from the stored startCount plus one. PromptButtonListener compares it with
        // 2.
        instance.score= com.badlogic.gdx.math.ac.d(instance.preferences.b("startCount", 0) + 1);
        GameState.elapsedTime=0.0f;
        GameState.frameCount=0;
        GameState.frameLimit=com.badlogic.gdx.g.b.a();
        GameState.stage=com.badlogic.gdx.g.b.b();
        // offscreen size follows the quality setting, capped by the screen width
        GameState.frameIndex= com.badlogic.gdx.math.ac.a(160.0f * Prefs.instance.bestScore, 320.0f, GameState.frameLimit);
        // timeScale scales stage by the ratio frameIndex / frameLimit, which keeps the
        // frameLimit:stage proportions. For example, 320 / 1080 * 1920 ≈ 569. MagicBallScreen
        // sizes its buffer from frameIndex and timeScale.
        GameState.timeScale=GameState.frameIndex / GameState.frameLimit * GameState.stage;
        camera=new com.badlogic.gdx.graphics.m();
        batch=new com.badlogic.gdx.graphics.g2d.ad();
        // Both transition buffers use the full frameLimit x stage size, not the reduced frameIndex
        // x timeScale size.
        currentBuffer=new com.badlogic.gdx.graphics.glutils.d(com.badlogic.gdx.graphics.p.RGB888, GameState.frameLimit, GameState.stage);
        nextBuffer=new com.badlogic.gdx.graphics.glutils.d(com.badlogic.gdx.graphics.p.RGB888, GameState.frameLimit, GameState.stage);
    }

    @Override
    public void b() {

    }

    @Override
    public final void a(int width, int height) {
        if (currentScreen != null) {
            currentScreen.resize(width, height);
        }
        if (nextScreen != null) {
            nextScreen.resize(width, height);
        }
    }

    @Override
    public final void c() {
        float delta= com.badlogic.gdx.g.b.c();
        if (nextScreen == null) {
            if (currentScreen != null) {
                currentScreen.render(delta);
            }
            return;
        }
        // With no transition the duration is 0. The switch then happens on this same frame, and
        // nothing is drawn for that frame.
        float progress = transition != null ? transition.getDuration() : 0.0f;
        // transitionTime is clamped to the duration, so it never overshoots.
        transitionTime = Math.min(transitionTime + delta, progress);
        if (transition == null || transitionTime >= progress) {
            // transition finished: the next screen becomes the current one
            if (currentScreen != null) {
                currentScreen.hide();
            }
            // Input moves to the incoming screen's processor before that screen becomes current.
            com.badlogic.gdx.g.d.a(nextScreen.getInputProcessor());
            currentScreen =nextScreen;
            nextScreen=null;
            transition=null;
            return;
        }
        // currentScreen is null on a first transition. Its buffer is still pushed and popped,
        // which keeps the stack balanced.
        currentFrames.a(currentBuffer);
        if (currentScreen != null) {
            currentScreen.render(delta);
        }
        currentFrames.a();
        nextFrames.a(nextBuffer);
        nextScreen.render(delta);
        nextFrames.a();
        currentBuffer.h();
        nextBuffer.h();
    }

    @Override
    public final void d() {
        ResourceManager instance= ResourceManager.instance;
        instance.manager.c();
    }

    @Override
    public final void e() {
        // Screens are hidden before their buffers and the batch are released.
        if (currentScreen != null) {
            currentScreen.hide();
        }
        if (nextScreen != null) {
            nextScreen.hide();
        }
        currentBuffer.a();
        currentScreen=null;
        nextBuffer.a();
        nextScreen=null;
        batch.a();
        // Cached screens are disposed, the cache is emptied and the singleton is cleared.
        // ResourceManager is disposed last.
        if (ScreenManager.instance != null) {
            ScreenManager instance= ScreenManager.instance;
            com.badlogic.gdx.utils.q screens = instance.screenCache;
            if (screens.i == null) {
                screens.i = new com.badlogic.gdx.utils.u(screens);
                screens.j =new com.badlogic.gdx.utils.u(screens);
            }
            com.badlogic.gdx.utils.u values = screens.i.e ? screens.j : screens.i;
            if (!screens.i.e) {
                screens.i.a();
                screens.i.e = true;
                screens.j.e = false;
            } else {
                screens.j.a();
                screens.j.e = true;
                screens.i.e = false;
            }
            for (ScreenLayer screenLayer : (Iterable<ScreenLayer>) values) {
                screenLayer.dispose();
            }
            // clear the cached screens
            com.badlogic.gdx.utils.q cache = instance.screenCache;
            // Slots below d + e are zeroed and the size is reset, so the cache keeps no references
            // to the disposed screens.
            if (cache.a != 0) {
                int[] keys = cache.b;
                Object[] valueTable = cache.c;
                int index = cache.d + cache.e;
                do {
                    int next = index - 1;
                    if (index <= 0) {
                        break;
                    }
                    keys[next] = 0;
                    valueTable[next] = null;
                    index = next;
                } while (true);
                cache.a = 0;
                cache.e = 0;
                cache.f = null;
                cache.g = false;
            }
            ScreenManager.instance = null;
        }
        if (ResourceManager.instance != null) {
            ResourceManager.instance.dispose();
        }
    }
}

package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.screen.ScreenDebug;
import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.ShaderType;
import com.fendanor.magicballreborn.core.assets.SoundAsset;
import com.fendanor.magicballreborn.core.assets.TextureAsset;
import com.fendanor.magicballreborn.settings.Prefs;
import com.fendanor.magicballreborn.shaders.BallShader;
import com.fendanor.magicballreborn.shaders.ButtonsShader;
import com.fendanor.magicballreborn.shader.FractalShader;
import com.fendanor.magicballreborn.ui.ButtonActor;
import com.fendanor.magicballreborn.ui.TextLabel;
import com.badlogic.gdx.utils.c.a;

import java.util.Iterator;

/**
 * Main screen. Shaking the device shows an answer, and the start button toggles a menu that plays
 * the effect sprites.
 */
public final class MagicBallScreen extends ScreenLayer {
    com.badlogic.gdx.graphics.g2d.k leftSprite;
    com.badlogic.gdx.graphics.g2d.k rightSprite;
    com.badlogic.gdx.graphics.g2d.k bottomSprite;
    private com.badlogic.gdx.graphics.u noiseTexture;
    private float prevX;
    private float prevY;
    private float prevZ;
    private float lastShakeCheck;
    com.badlogic.gdx.e.a.b.l backdrop;
    com.badlogic.gdx.e.a.b.m bubbleGroup;
    com.badlogic.gdx.e.a.b.m glowGroup;
    com.badlogic.gdx.e.a.e rootTable;
    ButtonActor shareButton,
            ballButton,
            soundButton,
            moreGamesButton,
            menuButton;
    com.badlogic.gdx.utils.a_2 answers;
    boolean active;
    boolean answerShown;
    TouchHandler touchHandler;
    float answerDelay;
    com.badlogic.gdx.e.a.a_2 resetAction;
    com.badlogic.gdx.e.a.a_2 shrinkAction;
    com.badlogic.gdx.e.a.a_2 growAction;
    TextLabel answerLabel;
    com.badlogic.gdx.graphics.g2d.j glowTexture;
    com.badlogic.gdx.graphics.g2d.i ballSprite;
    com.badlogic.gdx.graphics.g2d.k topSprite;
    float ballScaleValue = 0.8f;
    com.badlogic.gdx.utils.a_2 animatedList = new com.badlogic.gdx.utils.a_2(4);
    final BaseScreen screen;
    com.badlogic.gdx.e.a.j stage;
    com.badlogic.gdx.graphics.glutils.d frameBuffer;
    private com.badlogic.gdx.graphics.j fullscreenMesh;
    private FractalShader mainBackground;
    private BallShader ballDrawable;
    ButtonsShader buttonsDrawable;

    public MagicBallScreen() {
        // Needs ResourceManager.instance.game set and BaseScreen.a() run first, because the
        // camera, the batch and the GameState sizes are read here.
        this.screen=ResourceManager.instance.game;
        this.stage=new BackKeyStage(this, new a(this.screen.camera), this.screen.batch);
        frameBuffer=new com.badlogic.gdx.graphics.glutils.d(com.badlogic.gdx.graphics.p.RGB888, (int)GameState.frameIndex, (int)GameState.timeScale);
        // These are the four corners of clip space, two floats each. Drawn with mode 6
        // (GL_TRIANGLE_FAN), they cover the whole viewport.
        float[] vertices = {-1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f};
        fullscreenMesh= new com.badlogic.gdx.graphics.j(true, 4, new com.badlogic.gdx.graphics.ab(1, 2, "a_position"));
        fullscreenMesh.a(vertices);
        mainBackground=(FractalShader) ResourceManager.instance.getShader(ShaderType.MAIN_BG);
        ballDrawable =(BallShader) ResourceManager.instance.getShader(ShaderType.BALL);
        buttonsDrawable=(ButtonsShader) ResourceManager.instance.getShader(ShaderType.BUTTONS);
    }

    void closeMenu() {
        // active returns to true, so shakes can trigger answers again.
        active = true;
        answerLabel.a(com.badlogic.gdx.e.a.a.a.a(
                shrinkAction,
                com.badlogic.gdx.e.a.a.a.a(ballScaleValue, 1.0f, com.badlogic.gdx.math.e.b),
                resetAction));
        rootTable.a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.l.b),
                com.badlogic.gdx.e.a.a.a.a(0.5f, com.badlogic.gdx.math.e.b), com.badlogic.gdx.e.a.a.a.a(false)));
        // let the running effects play out without restarting
        Iterator it = animatedList.iterator();
        while (it.hasNext()) {
            com.badlogic.gdx.graphics.g2d.i effect = (com.badlogic.gdx.graphics.g2d.k) it.next();
            ((com.badlogic.gdx.graphics.g2d.l) effect.a.a(0)).x = false;
            int count = effect.a.b;
            for (int i = 0; i < count; i++) {
                com.badlogic.gdx.graphics.g2d.l emitter = (com.badlogic.gdx.graphics.g2d.l) effect.a.a(i);
                emitter.o = true;
                // Setting t to s meets the t >= s condition that ParticleGroup uses to drop an
                // effect from animatedList.
                emitter.t = emitter.s;
            }
        }
    }

    @Override
    public final void show() {
        noiseTexture = ResourceManager.instance.getTexture(TextureAsset.NOISE2);
        noiseTexture.b(com.badlogic.gdx.graphics.w.Linear, com.badlogic.gdx.graphics.w.Linear);
        noiseTexture.b(com.badlogic.gdx.graphics.x.Repeat, com.badlogic.gdx.graphics.x.Repeat);
        active=true;
        // The first shake window starts at show time, so the interval is not measured across time
        // spent hidden.
        lastShakeCheck=GameState.elapsedTime;
        answerLabel.a(com.badlogic.gdx.e.a.a.a.a(shrinkAction,
                com.badlogic.gdx.e.a.a.a.a(ballScaleValue, 1.0f, com.badlogic.gdx.math.e.b), resetAction));
        screen.host.loadInterstitial();
        screen.host.showBanner();
    }

    @Override
    public final void render(float delta) {
        // elapsedTime drives both the shader time uniforms and the shake timing.
        GameState.frameCount++;
        GameState.elapsedTime += com.badlogic.gdx.g.b.d();
        stage.a(delta);
        // shake detection from the accelerometer readings
        float d2=GameState.elapsedTime - lastShakeCheck;
        // Samples at most once per 0.15 s. The change is divided by the real interval d2.
        if (d2 > 0.15f) {
            lastShakeCheck=GameState.elapsedTime;
            float deltaX=com.badlogic.gdx.g.d.a();
            float deltaY=com.badlogic.gdx.g.d.b();
            float deltaZ=com.badlogic.gdx.g.d.c();
            // Compares the summed axes with the previous sample. For example, a change of 20 over
            // 0.15 s gives 20 / 0.15 * 10 ≈ 1333, which is above 1200.
            if ((Math.abs(deltaX + deltaY + deltaZ - prevX - prevY - prevZ) / d2 * 10.0f) > 1200.0f) {
                showAnswer();
            }
            // The previous readings update on every sample, whether or not an answer was
            // triggered.
            prevX = deltaX;
            prevY = deltaY;
            prevZ = deltaZ;
        }

        frameBuffer.d();
        // 16384: color buffer bit
        com.badlogic.gdx.g.g.glClear(16384);
        mainBackground.d();
        FractalShader shader= mainBackground;
        float time=GameState.elapsedTime;
        shader.a(shader.timeLocation, time);
        fullscreenMesh.a(mainBackground, 6);
        FractalShader.e();
        // 3042: blending
        com.badlogic.gdx.g.h.glEnable(3042);
        noiseTexture.f();
        ballDrawable.d();
        BallShader shader1= ballDrawable;
        float time1= GameState.elapsedTime;
        shader1.bindNoise(shader1.noiseUnit);
        shader1.a(shader1.timeLocation, time1);
        fullscreenMesh.a(ballDrawable, 6);
        BallShader.e();
        com.badlogic.gdx.g.h.glDisable(3042);
        com.badlogic.gdx.graphics.glutils.d.b();
        // The stage is drawn after this second clear.
        com.badlogic.gdx.g.g.glClear(16384);
        stage.b();
    }

    @Override
    public final void resize(int width, int height) {

    }

    @Override
    public final void hide() {
        ScreenManager screenManager= ScreenManager.instance;
        screenManager.removeScreen(ScreenType.MAIN);
    }

    @Override
    public final com.badlogic.gdx.o getInputProcessor() {
        return stage;
    }

    @Override
    public final void dispose() {
        ResourceManager.disposeSafely(topSprite);
        ResourceManager.disposeSafely(leftSprite);
        ResourceManager.disposeSafely(rightSprite);
        ResourceManager.disposeSafely(bottomSprite);
        ResourceManager.disposeSafely(ballSprite);
        ResourceManager.disposeSafely(noiseTexture);
        ResourceManager.disposeSafely(ballDrawable);
        ResourceManager.disposeSafely(buttonsDrawable);
        ResourceManager.disposeSafely(mainBackground);
        ResourceManager.disposeSafely(fullscreenMesh);
        ResourceManager.disposeSafely(frameBuffer);
        ResourceManager.disposeSafely(stage);
    }

    final void showAnswer() {
        // Shakes are ignored while the menu is open (active is false) or while an answer is
        // showing, until ResetFlagAction clears answerShown.
        if (active && !answerShown) {
            answerShown = true;
            // g.d.f() runs only when sound is enabled.
            if (Prefs.instance.enabled) {
                com.badlogic.gdx.g.d.f();
            }
            ScreenDebug.flushIfEnabled(ResourceManager.instance.getSound(SoundAsset.ANSWER));
            ballSprite.b();
            answerLabel.a(com.badlogic.gdx.e.a.a.a.a(
                    com.badlogic.gdx.e.a.a.a.a(0.7f, com.badlogic.gdx.math.e.b), growAction,
                    com.badlogic.gdx.e.a.a.a.a(ballScaleValue, 1.2f, com.badlogic.gdx.math.e.b), resetAction));
        }
    }
}

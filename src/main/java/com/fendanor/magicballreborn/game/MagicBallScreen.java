/*
 * Runs the main magic-ball screen. Each frame it advances the stage, samples the accelerometer for
 * a shake, renders a fractal background and the ball shader into an offscreen buffer, then clears
 * the screen and draws the stage. A shake calls showAnswer, which plays the answer sound, starts
 * smokeEffect and queues a label sequence in which answerAction picks the text and resetAction
 * clears answerShown. The active and answerShown flags gate that path. closeMenu and the button
 * listeners share animatedList, the set of glow effects that ParticleGroup draws and prunes.
 */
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
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.util.Iterator;

/**
 * Main screen. Shaking the device shows an answer, and the settings button toggles a menu that
 * plays the glow effects.
 */
public final class MagicBallScreen extends ScreenLayer {
    /**
     * The four menu glows are added to animatedList and restarted each time StartButtonListener
     * opens the menu.
     */
    com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect soundGlow;
    com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect adsGlow;
    com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect rateGlow;
    private com.badlogic.gdx.graphics.Texture noiseTexture;
    /**
     * Accelerometer readings from the previous sample. All three start at 0.0, so the first sample
     * is compared against zero.
     */
    private float prevX;
    private float prevY;
    private float prevZ;
    /**
     * GameState.elapsedTime at the last shake sample. show() resets it, so the first sample waits
     * a full interval.
     */
    private float lastShakeCheck;
    com.badlogic.gdx.scenes.scene2d.Actor backdrop;
    com.badlogic.gdx.scenes.scene2d.ui.Table rootTable;
    com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup ballGroup;
    com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup glowGroup;
    com.badlogic.gdx.scenes.scene2d.Group menuGroup;
    ButtonActor rateButton,
            settingsButton,
            soundButton,
            adsButton,
            shareButton;
    com.badlogic.gdx.utils.Array answers;
    /**
     * False while the menu is open, and showAnswer does nothing then. StartButtonListener clears
     * it; closeMenu and show() set it.
     */
    boolean active;
    /**
     * True from the start of a hint or answer label sequence until its resetAction runs, so shakes
     * during the animation are ignored.
     */
    boolean answerShown;
    float orbRadius;
    com.badlogic.gdx.scenes.scene2d.Action resetAction;
    com.badlogic.gdx.scenes.scene2d.Action hintAction;
    com.badlogic.gdx.scenes.scene2d.Action answerAction;
    TextLabel answerLabel;
    com.badlogic.gdx.graphics.g2d.ParticleEffectPool glowPool;
    com.badlogic.gdx.graphics.g2d.ParticleEffect smokeEffect;
    com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect shareGlow;
    /**
     * Alpha the label fades back to after a hint or an answer, below full opacity.
     */
    float labelAlpha = 0.8f;
    /**
     * Effects currently drawn by ParticleGroup, which removes each one once all its emitters are
     * complete.
     */
    com.badlogic.gdx.utils.Array animatedList = new com.badlogic.gdx.utils.Array(4);
    final BaseScreen game;
    com.badlogic.gdx.scenes.scene2d.Stage stage;
    /**
     * Offscreen target for the background and ball passes, sized from GameState.bufferWidth and
     * bufferHeight rather than from the screen.
     */
    com.badlogic.gdx.graphics.glutils.FrameBuffer frameBuffer;
    private com.badlogic.gdx.graphics.Mesh fullscreenMesh;
    private FractalShader mainBackground;
    private BallShader ballShader;
    ButtonsShader textShader;

    public MagicBallScreen() {
        // Needs ResourceManager.instance.game set and BaseScreen.create() run first, because the
        // camera, the batch and the GameState sizes are read here.
        this.game=ResourceManager.instance.game;
        // BackKeyStage routes the back and escape keys to closeMenu or to an app exit.
        // getInputProcessor hands this stage to BaseScreen.
        this.stage=new BackKeyStage(this, new ScreenViewport(this.game.camera), this.game.batch);
        // The casts truncate the float sizes, so a bufferHeight of 568.89 gives a 568-pixel
        // buffer.
        frameBuffer=new com.badlogic.gdx.graphics.glutils.FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGB888, (int)GameState.bufferWidth, (int)GameState.bufferHeight, false);
        // The four corners of clip space, -1 to 1 on both axes. Drawn as a triangle fan, they
        // cover the whole target.
        float[] vertices = {-1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f};
        // A static mesh with four vertices, no indices and a single two-component a_position
        // attribute, which matches the vertex data.
        fullscreenMesh= new com.badlogic.gdx.graphics.Mesh(true, 4, 0, new com.badlogic.gdx.graphics.VertexAttribute(Usage.Position, 2, "a_position"));
        fullscreenMesh.setVertices(vertices);
        mainBackground=(FractalShader) ResourceManager.instance.getShader(ShaderType.MAIN_BG);
        ballShader =(BallShader) ResourceManager.instance.getShader(ShaderType.BALL);
        textShader=(ButtonsShader) ResourceManager.instance.getShader(ShaderType.BUTTONS);
    }

    void closeMenu() {
        active = true;
        // The same sequence as in show(): hintAction sets the text and answerShown, the label
        // fades to labelAlpha over 1 s, and then resetAction clears answerShown.
        answerLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                hintAction,
                com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(labelAlpha, 1.0f, com.badlogic.gdx.math.Interpolation.smooth),
                resetAction));
        // Touch is disabled before the 0.5 s fade, so menu buttons cannot be hit while they fade.
        // The group is hidden only after the fade ends, and that visibility is what BackKeyStage
        // and StartButtonListener test.
        menuGroup.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled),
                com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.5f, com.badlogic.gdx.math.Interpolation.smooth), com.badlogic.gdx.scenes.scene2d.actions.Actions.visible(false)));
        // let the running effects play out without restarting
        Iterator it = animatedList.iterator();
        while (it.hasNext()) {
            com.badlogic.gdx.graphics.g2d.ParticleEffect effect = (com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect) it.next();
            // Undoes the setContinuous(true) that StartButtonListener applies to the first
            // emitter.
            effect.getEmitters().get(0).setContinuous(false);
            int count = effect.getEmitters().size;
            for (int i = 0; i < count; i++) {
                com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter = effect.getEmitters().get(i);
                // Ending the emission lets isComplete, which ParticleGroup uses to drop an effect
                // from animatedList, turn true once the live particles are gone.
                emitter.allowCompletion();
            }
        }
    }

    @Override
    public final void show() {
        noiseTexture = ResourceManager.instance.getTexture(TextureAsset.NOISE2);
        noiseTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        // Repeat wrapping makes lookups outside 0 to 1 tile the noise.
        noiseTexture.setWrap(com.badlogic.gdx.graphics.Texture.TextureWrap.Repeat, com.badlogic.gdx.graphics.Texture.TextureWrap.Repeat);
        active=true;
        lastShakeCheck=GameState.elapsedTime;
        // hintAction marks answerShown, so shakes are ignored until resetAction runs after the 1 s
        // fade.
        answerLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(hintAction,
                com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(labelAlpha, 1.0f, com.badlogic.gdx.math.Interpolation.smooth), resetAction));
        // Asks the host to prepare an interstitial and to show its banner each time the screen is
        // shown.
        game.host.loadInterstitial();
        game.host.showBanner();
    }

    @Override
    public final void render(float delta) {
        GameState.frameCount++;
        // The raw delta, not the delta passed in, drives the shader time and the shake interval.
        GameState.elapsedTime += com.badlogic.gdx.Gdx.graphics.getRawDeltaTime();
        stage.act(delta);
        // shake detection from the accelerometer readings
        float interval=GameState.elapsedTime - lastShakeCheck;
        // Samples at most once per 0.15 s. The change is divided by the real interval.
        if (interval > 0.15f) {
            lastShakeCheck=GameState.elapsedTime;
            float accelX=com.badlogic.gdx.Gdx.input.getAccelerometerX();
            float accelY=com.badlogic.gdx.Gdx.input.getAccelerometerY();
            float accelZ=com.badlogic.gdx.Gdx.input.getAccelerometerZ();
            // Compares the change in the sum of the three axes, not each axis on its own. For
            // example, sums of 9.8 and then 29.8 over 0.16 s give 20 / 0.16 * 10 = 1250, which is
            // above 1200, so an answer shows. The same change over 0.2 s gives 1000 and shows
            // nothing.
            if ((Math.abs(accelX + accelY + accelZ - prevX - prevY - prevZ) / interval * 10.0f) > 1200.0f) {
                showAnswer();
            }
            // Stored on every sample, shake or not, so each test measures the change since the
            // previous sample.
            prevX = accelX;
            prevY = accelY;
            prevZ = accelZ;
        }

        // Everything up to end() draws into frameBuffer, not to the screen.
        frameBuffer.begin();
        com.badlogic.gdx.Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        mainBackground.bind();
        mainBackground.setUniformf(mainBackground.timeLocation, GameState.elapsedTime);
        fullscreenMesh.render(mainBackground, GL20.GL_TRIANGLE_FAN);
        mainBackground.end();
        // Blending is on only for the ball pass, so the ball composites over the background
        // already in the buffer. It is turned off again afterward.
        com.badlogic.gdx.Gdx.gl20.glEnable(GL20.GL_BLEND);
        // The noise texture is bound before the ball shader draws, and bindNoise is given
        // ballShader.noiseUnit.
        noiseTexture.bind();
        ballShader.bind();
        ballShader.bindNoise(ballShader.noiseUnit);
        ballShader.setUniformf(ballShader.timeLocation, GameState.elapsedTime);
        fullscreenMesh.render(ballShader, GL20.GL_TRIANGLE_FAN);
        ballShader.end();
        com.badlogic.gdx.Gdx.gl20.glDisable(GL20.GL_BLEND);
        frameBuffer.end();
        // This clear applies to the screen, because frameBuffer.end() restored the default target.
        // The stage then draws on top.
        com.badlogic.gdx.Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {

    }

    @Override
    public final void hide() {
        // Hiding asks ScreenManager to remove the MAIN screen.
        ScreenManager.instance.removeScreen(ScreenType.MAIN);
    }

    @Override
    public final com.badlogic.gdx.InputProcessor getInputProcessor() {
        return stage;
    }

    @Override
    public final void dispose() {
        // Each resource is released through ResourceManager.disposeQuietly, and the stage goes
        // last.
        ResourceManager.disposeQuietly(shareGlow);
        ResourceManager.disposeQuietly(soundGlow);
        ResourceManager.disposeQuietly(adsGlow);
        ResourceManager.disposeQuietly(rateGlow);
        ResourceManager.disposeQuietly(smokeEffect);
        ResourceManager.disposeQuietly(noiseTexture);
        ResourceManager.disposeQuietly(ballShader);
        ResourceManager.disposeQuietly(textShader);
        ResourceManager.disposeQuietly(mainBackground);
        ResourceManager.disposeQuietly(fullscreenMesh);
        ResourceManager.disposeQuietly(frameBuffer);
        ResourceManager.disposeQuietly(stage);
    }

    final void showAnswer() {
        // Two gates: active is false while the menu is open, and answerShown is already true while
        // a label sequence runs.
        if (active && !answerShown) {
            answerShown = true;
            // The device vibrates only when sound is enabled.
            if (Prefs.instance.soundEnabled) {
                com.badlogic.gdx.Gdx.input.vibrate(100);
            }
            ScreenDebug.playIfEnabled(ResourceManager.instance.getSound(SoundAsset.ANSWER));
            smokeEffect.start();
            // The label fades out over 0.7 s and answerAction picks new text while it is hidden.
            // The label then fades to labelAlpha over 1.2 s, and resetAction allows the next shake
            // about 1.9 s after this one.
            answerLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.7f, com.badlogic.gdx.math.Interpolation.smooth), answerAction,
                    com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(labelAlpha, 1.2f, com.badlogic.gdx.math.Interpolation.smooth), resetAction));
        }
    }
}

/*
 * Base for the game tests. One headless backend is started per JVM. Before each test, GL, graphics
 * and input are replaced by mocks, preferences are cleared, and a mocked host is stubbed with
 * default strings. After each test, any created game is disposed. Subclasses call startGame (or
 * createGame) first, then step frames with render and feed touches with tap.
 */
package com.fendanor.magicballreborn.game;

import static org.junit.Assert.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.fendanor.magicballreborn.MagicBallGame;
import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.SpriteRegion;
import com.fendanor.magicballreborn.platform.Services;
import com.fendanor.magicballreborn.platform.text.TextKey;
import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.settings.Prefs;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.IntMap;
import java.nio.IntBuffer;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.stubbing.Answer;

/**
 * Runs the game on the headless backend, on the test's thread, with GL calls going to a mock and
 * a 480x800 screen whose frames each last 0.1 s.
 */
public abstract class HeadlessGame {

    /**
     * Static so the backend survives across test classes, and startBackend builds it only once.
     */
    static HeadlessApplication app;

    protected Services host;
    protected MagicBallGame game;

    @BeforeClass
    public static void startBackend() {
        if (app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // A negative rate keeps the backend's own loop from rendering, so frames advance only
            // through render.
            config.updatesPerSecond = -1;
            config.preferencesDirectory = ".magicballreborn-test/";
            // The listener is empty because the game is created and driven separately, by
            // createGame and render.
            app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        }
    }

    @Before
    public void mockDevice() {
        GL20 gl = mock(GL20.class);
        when(gl.glCheckFramebufferStatus(anyInt())).thenReturn(GL20.GL_FRAMEBUFFER_COMPLETE);
        // A mock returns 0 by default, which would count as a failed shader or program handle, so
        // both return 1.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Writes 1 into the status IntBuffer passed as the third argument, so compile and link
        // queries report success.
        Answer<Void> success = call -> {
            ((IntBuffer) call.getArgument(2)).put(0, 1);
            return null;
        };
        doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(480);
        when(graphics.getHeight()).thenReturn(800);
        when(graphics.getBackBufferWidth()).thenReturn(480);
        when(graphics.getBackBufferHeight()).thenReturn(800);
        // Each frame advances 0.1 s, so render(10) covers one second of game time.
        when(graphics.getDeltaTime()).thenReturn(0.1f);
        when(graphics.getRawDeltaTime()).thenReturn(0.1f);
        Gdx.graphics = graphics;
        Gdx.input = mock(Input.class);
        // Clearing and flushing the preferences makes each test start from defaults, whatever an
        // earlier test saved.
        Prefs.instance.preferences.clear();
        Prefs.instance.preferences.flush();
        host = mock(Services.class);
        // Defaults that a test may re-stub before it starts the game.
        when(host.getString(TextKey.PROMPT)).thenReturn("Ask");
        when(host.getString(TextKey.HINT)).thenReturn("Tap");
        when(host.getStrings(TextKey.ANSWERS)).thenReturn(new String[] {"Yes", "No"});
    }

    @After
    public void disposeGame() {
        // game is null when a test never created one.
        if (game != null) {
            game.dispose();
        }
    }

    /** Creates the game as the desktop start does; the splash is then about to show. */
    protected void createGame() {
        game = new MagicBallGame(host);
        game.create();
    }

    /** Starts the game and runs it until the ball screen has replaced the splash. */
    protected MagicBallScreen startGame() throws InterruptedException {
        createGame();
        IntMap screens = ScreenManager.instance.screenCache;
        // Steps frames until the splash leaves the cache keyed by ScreenType ordinal, for at most
        // 5000 frames. The 1 ms sleep stretches the wait over real time as well as game time.
        for (int i = 0; i < 5000 && screens.containsKey(ScreenType.SPLASH.ordinal()); i++) {
            render(1);
            Thread.sleep(1);
        }
        assertFalse("the splash is still showing", screens.containsKey(ScreenType.SPLASH.ordinal()));
        // Assumes the main screen is cached under its ordinal once the splash is gone.
        return (MagicBallScreen) screens.get(ScreenType.MAIN.ordinal());
    }

    protected void render(int frames) {
        for (int i = 0; i < frames; i++) {
            game.render();
            // Runs work posted to the application during the frame, since no backend loop does it.
            app.executeRunnables();
        }
    }

    /** A touch at stage coordinates (the screen's y axis points down). */
    protected static void tap(MagicBallScreen screen, float x, float y) {
        // Stage touch methods take screen coordinates with y pointing down. So tap(240, 400)
        // becomes (240, 400), and a stage y of 700 becomes screen y 100. The casts truncate
        // fractions.
        screen.stage.touchDown((int) x, (int) (800 - y), 0, Input.Buttons.LEFT);
        screen.stage.touchUp((int) x, (int) (800 - y), 0, Input.Buttons.LEFT);
    }

    protected static void tap(MagicBallScreen screen, Actor button) {
        // Taps the centre of the actor's bounds, using its position in its parent's coordinates.
        tap(screen, button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2);
    }

    /** Opens the menu with the settings button and lets it appear. */
    protected void openMenu(MagicBallScreen screen) {
        tap(screen, screen.settingsButton);
        // Ten frames give the menu one second to appear.
        render(10);
    }

    protected static void assertIcon(Actor button, SpriteRegion region) {
        Batch batch = mock(Batch.class);
        // draw reads the batch colour, which a bare mock would return as null.
        when(batch.getColor()).thenReturn(com.badlogic.gdx.graphics.Color.WHITE);
        button.draw(batch, 1f);
        // The check passes only if the drawn texture is the same instance the resource manager
        // holds for the region, at any position.
        verify(batch).draw(same(ResourceManager.instance.getSprite(region)), anyFloat(), anyFloat());
    }
}

/*
 * End-to-end tests that drive the game headlessly through helpers from HeadlessGame. The host and
 * Gdx.input are mocks, so each test can stub their answers and verify calls on them. The tests
 * cover the splash and game load stages, the splash-to-ball handover, asking by tap or shake, the
 * menu buttons, sharing, ads and purchases, sizes and counts read from preferences, exit and
 * disposal, and resize and resume.
 */
package com.fendanor.magicballreborn.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.ShaderType;
import com.fendanor.magicballreborn.core.assets.SpriteRegion;
import com.fendanor.magicballreborn.events.EventBus;
import com.fendanor.magicballreborn.platform.billing.Product;
import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.settings.Prefs;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import java.util.Arrays;
import org.junit.Test;

public class GameJobsTest extends HeadlessGame {

    @Test
    public void startLoadsTheSplashTextures() {
        createGame();
        AssetManager manager = ResourceManager.instance.manager;
        // Only the splash stage textures are expected after creation; the game atlas is checked
        // later.
        assertTrue(manager.isLoaded("images/logo.png"));
        assertTrue(manager.isLoaded("images/noise.png"));
        assertTrue(manager.isLoaded("images/black_square.png"));
    }

    @Test
    public void splashLoadsTheGameAndGivesWayToTheBallScreen() throws Exception {
        MagicBallScreen screen = startGame();
        AssetManager manager = ResourceManager.instance.manager;
        assertTrue(manager.isLoaded("images/game.atlas"));
        assertEquals(Arrays.asList("Yes", "No"), Arrays.asList(screen.answers.toArray()));
        verify(Gdx.input).setInputProcessor(screen.stage);
        // the hidden splash released its textures and shaders
        assertFalse(manager.isLoaded("images/logo.png"));
        assertFalse(ResourceManager.instance.shaders.containsKey(ShaderType.SLPASH_BG));
        assertTrue(ResourceManager.instance.shaders.containsKey(ShaderType.MAIN_BG));
    }

    @Test
    public void tappingTheBallShowsAnAnswerUnlessOneShowsOrTheMenuIsOpen() throws Exception {
        MagicBallScreen screen = startGame();
        render(15);
        tap(screen, 240, 400);
        assertTrue(screen.answerShown);
        // A second tap while an answer shows adds no actions to the label, so it is ignored.
        int actions = screen.answerLabel.getActions().size;
        tap(screen, 240, 400);
        assertEquals(actions, screen.answerLabel.getActions().size);
        render(8);
        // Eight frames later the label holds one of the two answers.
        assertTrue(Arrays.asList("Yes", "No").contains(screen.answerLabel.label.getText().toString()));
        render(15);
        assertFalse(screen.answerShown);

        // While the menu is open, a tap on the ball starts no answer.
        openMenu(screen);
        tap(screen, 240, 400);
        assertFalse(screen.answerShown);
    }

    @Test
    public void aShakeAsksAndASmallMovementDoesNot() throws Exception {
        MagicBallScreen screen = startGame();
        render(15);
        // An X reading of 1 over four frames asks nothing, while 31 starts an answer within four
        // frames.
        when(Gdx.input.getAccelerometerX()).thenReturn(1f);
        render(4);
        assertFalse(screen.answerShown);
        when(Gdx.input.getAccelerometerX()).thenReturn(31f);
        render(4);
        assertTrue(screen.answerShown);
    }

    @Test
    public void settingsAndBackOrEscapeOpenAndCloseTheMenu() throws Exception {
        MagicBallScreen screen = startGame();
        // ESCAPE and BACK each close the menu. An open menu clears active, and ten frames after
        // the key both the menu's visibility and active are restored.
        for (int key : new int[] {Input.Keys.ESCAPE, Input.Keys.BACK}) {
            openMenu(screen);
            assertTrue(screen.menuGroup.isVisible());
            assertFalse(screen.active);
            screen.stage.keyDown(key);
            render(10);
            assertFalse(screen.menuGroup.isVisible());
            assertTrue(screen.active);
        }
        openMenu(screen);
        // The settings button also closes an open menu.
        tap(screen, screen.settingsButton);
        render(10);
        assertFalse(screen.menuGroup.isVisible());
    }

    @Test
    public void soundButtonFlipsAndStoresTheSettingAndItsIcon() throws Exception {
        MagicBallScreen screen = startGame();
        // Sound starts off. The first tap turns it on in memory, in the stored "sound" key and on
        // the icon, and a second tap stores false.
        assertIcon(screen.soundButton, SpriteRegion.SOUND_BUTTON_OFF);
        openMenu(screen);
        tap(screen, screen.soundButton);
        assertTrue(Prefs.instance.soundEnabled);
        assertTrue(Prefs.instance.preferences.getBoolean("sound"));
        assertIcon(screen.soundButton, SpriteRegion.SOUND_BUTTON_ON);
        tap(screen, screen.soundButton);
        assertFalse(Prefs.instance.preferences.getBoolean("sound"));
    }

    @Test
    public void shareWritesAPngAndHandsItsPathToTheHost() throws Exception {
        MagicBallScreen screen = startGame();
        openMenu(screen);
        tap(screen, screen.shareButton);
        // Byte 1 of a PNG file is 'P' in its fixed signature, so this checks that the file really
        // was written as PNG.
        verify(host).share(argThat(path -> path.endsWith("Magic_Ball_Reborn.png")
                && new FileHandle(path).readBytes()[1] == 'P'));
    }

    @Test
    public void adsButtonShowsAReadyAdElseBuysAndAPurchaseSwapsItsIcon() throws Exception {
        MagicBallScreen screen = startGame();
        openMenu(screen);
        assertIcon(screen.adsButton, SpriteRegion.ADS_BUTTON);
        // With an ad ready the button shows it and buys nothing. With none ready it starts the
        // DISABLE_ADS purchase, and posting that product on the EventBus swaps the icon.
        when(host.isAdReady()).thenReturn(true);
        tap(screen, screen.adsButton);
        verify(host).showAd();
        verify(host, never()).purchase(any());
        when(host.isAdReady()).thenReturn(false);
        tap(screen, screen.adsButton);
        verify(host).purchase(Product.DISABLE_ADS);
        EventBus.instance.onEvent(Product.DISABLE_ADS);
        assertIcon(screen.adsButton, SpriteRegion.MORE_GAMES_BUTTON);
    }

    @Test
    public void rateOrMoreGamesFollowsTheStartCount() throws Exception {
        MagicBallScreen screen = startGame();
        openMenu(screen);
        // On a fresh start count the button shows MORE_GAMES_BUTTON, and tapping it calls showAd.
        assertIcon(screen.rateButton, SpriteRegion.MORE_GAMES_BUTTON);
        tap(screen, screen.rateButton);
        verify(host).showAd();
        // Disposed before the second start so that the game is created again from the stored
        // preferences.
        game.dispose();

        // Each start adds one, so the stored 2 becomes 3, which turns the button into RATE_BUTTON,
        // and tapping it calls hideAd.
        Prefs.instance.preferences.putInteger("startCount", 2);
        screen = startGame();
        openMenu(screen);
        assertIcon(screen.rateButton, SpriteRegion.RATE_BUTTON);
        tap(screen, screen.rateButton);
        verify(host).hideAd();
    }

    @Test
    public void qualityAndStartCountComeFromPreferences() {
        // Quality 3 gives a buffer width of 160 × 3 = 480, and the height keeps the screen's
        // shape, which comes to 800 here. The start count 5 becomes 6, both in memory and in
        // storage.
        Prefs.instance.preferences.putInteger("quality", 3);
        Prefs.instance.preferences.putInteger("startCount", 5);
        createGame();
        assertEquals(6, Prefs.instance.startCount);
        assertEquals(6, Prefs.instance.preferences.getInteger("startCount"));
        // 160 x quality, within 320 and the screen width; the height keeps the screen's shape
        assertEquals(480f, GameState.bufferWidth, 0f);
        assertEquals(800f, GameState.bufferHeight, 0.01f);
    }

    @Test
    public void backWithTheMenuClosedExitsAndDisposeEmptiesTheScreens() throws Exception {
        MagicBallScreen screen = startGame();
        Application headless = Gdx.app;
        // A mock Application records exit() instead of ending the run; the finally block restores
        // the headless one for the other tests.
        Gdx.app = mock(Application.class);
        try {
            screen.stage.keyDown(Input.Keys.BACK);
            verify(Gdx.app).exit();
        } finally {
            Gdx.app = headless;
        }
        // Kept before dispose, because dispose clears ScreenManager.instance.
        ScreenManager screens = ScreenManager.instance;
        game.dispose();
        game = null;
        // Dispose empties the screen cache and removes the ScreenManager singleton.
        assertEquals(0, screens.screenCache.size);
        assertNull(ScreenManager.instance);
    }

    @Test
    public void resizeAndResumeReachTheScreenAndTheAssetManager() {
        createGame();
        game.resize(300, 500);
        // Screens are cached at the index of their ScreenType ordinal.
        SplashScreen splash = (SplashScreen) ScreenManager.instance.screenCache.get(ScreenType.SPLASH.ordinal());
        // Resizing to 300 by 500 sets the splash stage viewport's world width to 300.
        assertEquals(300f, splash.stage.getViewport().getWorldWidth(), 0f);
        game.resume();
        // After resume the game-stage atlas is reported as loaded, even though only the splash has
        // been shown.
        assertTrue(ResourceManager.instance.manager.isLoaded("images/game.atlas"));
    }
}

/*
 * Starts the game: after the base setup it builds the ResourceManager around a new AssetManager,
 * registers five shaders under their ShaderType keys, installs the EventBus and ScreenManager
 * singletons, and then asks the manager to show the splash screen.
 */
package com.fendanor.magicballreborn;

import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.ShaderType;
import com.fendanor.magicballreborn.events.EventBus;
import com.fendanor.magicballreborn.game.BaseScreen;
import com.fendanor.magicballreborn.game.ScreenType;
import com.fendanor.magicballreborn.platform.Services;
import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.shader.FractalShader;
import com.fendanor.magicballreborn.shaders.BallShader;
import com.fendanor.magicballreborn.shaders.ButtonsShader;
import com.fendanor.magicballreborn.shaders.Logo;
import com.fendanor.magicballreborn.shaders.SplashBackground;
import com.badlogic.gdx.assets.AssetManager;

/**
 * The game: sets up the shared managers and shaders, then shows the splash screen.
 */
public final class MagicBallGame extends BaseScreen {

    public MagicBallGame(Services services) {
        super(services);
    }

    @Override
    public void create() {
        // First, because the shaders read the GameState sizes it sets.
        super.create();
        ResourceManager resources = new ResourceManager();
        resources.manager = new AssetManager();
        // The ResourceManager is the error listener, so asset load failures are reported to it.
        resources.manager.setErrorListener(resources);
        resources.game = this;
        // Published as the shared instance before any screen is shown or any asset is queued.
        ResourceManager.instance = resources;
        resources.shaders.put(ShaderType.MAIN_BG, FractalShader.create());
        resources.shaders.put(ShaderType.BALL, BallShader.create());
        resources.shaders.put(ShaderType.BUTTONS, ButtonsShader.create());
        resources.shaders.put(ShaderType.SLPASH_BG, SplashBackground.create());
        resources.shaders.put(ShaderType.LOGO, Logo.create());
        EventBus.instance = new EventBus();
        ScreenManager.instance = new ScreenManager();
        // The game itself is set as the current screen before the first showScreen call.
        ScreenManager.instance.currentScreen = this;
        ScreenManager.instance.showScreen(ScreenType.SPLASH);
    }
}

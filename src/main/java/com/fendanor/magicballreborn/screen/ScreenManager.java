package com.fendanor.magicballreborn.screen;

import com.fendanor.magicballreborn.GameState;
import com.fendanor.magicballreborn.game.BaseScreen;
import com.fendanor.magicballreborn.game.ScreenLayer;
import com.fendanor.magicballreborn.game.ScreenType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.IntMap;

/**
 * Screen manager.
 */
public final class ScreenManager {

    public static ScreenManager instance;

    public ScreenType screenType = ScreenType.DEFAULT;

    public BaseScreen currentScreen;

    public IntMap screenCache;

    public ScreenManager() {
        screenCache = new IntMap();
    }

    /**
     * Layers are created once per ScreenType, keyed by ordinal, and reused on later calls, so a
     * layer keeps its state between shows until removeScreen. With no current screen the call does
     * nothing, not even caching.
     */
    public void showScreen(ScreenType screenType) {
        if (currentScreen != null) {
            if (!screenCache.containsKey(screenType.ordinal())) {
                screenCache.put(screenType.ordinal(), screenType.createLayer());
            }

            currentScreen.nextScreen = (ScreenLayer) screenCache.get(screenType.ordinal());
            currentScreen.nextScreen.show();
            // Sized right after show so the layer starts with the current viewport dimensions.
            currentScreen.nextScreen.resize(GameState.screenWidth, GameState.screenHeight);
            Gdx.input.setInputProcessor(null);
            currentScreen.transition = null;
            // Clearing transition and restarting transitionTime at zero gives the new layer fresh timing.
            currentScreen.transitionTime = 0.0F;
        }
    }

    public void removeScreen(ScreenType screenType) {
        // remove returns null for an absent key, and dispose would then throw; this containsKey
        // guard is what makes the removed value always the cached layer.
        if (screenCache.containsKey(screenType.ordinal())) {
            // Removes the cached layer from the map and disposes it.
            ((ScreenLayer) screenCache.remove(screenType.ordinal())).dispose();
        }
    }
}

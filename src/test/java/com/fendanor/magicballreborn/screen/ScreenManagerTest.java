/*
 * Checks that removeScreen disposes a cached layer and evicts it from the cache. It also checks
 * that asking for an absent type touches nothing, and that a repeated removal is tolerated.
 */
package com.fendanor.magicballreborn.screen;

import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import com.fendanor.magicballreborn.game.ScreenLayer;
import com.fendanor.magicballreborn.game.ScreenType;
import org.junit.Test;

public class ScreenManagerTest {

    @Test
    public void removeScreenDisposesACachedLayerAndIgnoresAnAbsentOne() {
        ScreenManager screens = new ScreenManager();
        ScreenLayer main = mock(ScreenLayer.class);
        screens.screenCache.put(ScreenType.MAIN.ordinal(), main);
        // SPLASH was never cached, so the MAIN layer must see no calls.
        screens.removeScreen(ScreenType.SPLASH);
        verifyNoInteractions(main);
        screens.removeScreen(ScreenType.MAIN);
        verify(main).dispose();
        assertFalse(screens.screenCache.containsKey(ScreenType.MAIN.ordinal()));
        // MAIN is already gone, so this second removal passes by simply not throwing.
        screens.removeScreen(ScreenType.MAIN);
    }
}

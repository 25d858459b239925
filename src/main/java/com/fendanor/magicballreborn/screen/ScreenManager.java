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

            final BaseScreen screen = currentScreen;
            screen.activeLayer = (ScreenLayer) screenCache.get(screenType.ordinal());
            screen.activeLayer.show();
            // Sized right after show so the layer starts with the current viewport dimensions.
            screen.activeLayer.resize(GameState.viewportWidth, GameState.viewportHeight);
            Gdx.input.a(null);
            screen.pending = null;
            // Clearing pending and restarting stateTime at zero gives the new layer fresh timing.
            screen.stateTime = 0.0F;
        }
    }

    public void removeScreen(ScreenType screenType) {
        // The not-found branches below leave removed null, and dispose would then throw; this
        // containsKey guard is what makes removed always the cached layer.
        if (screenCache.containsKey(screenType.ordinal())) {
            // Removes the cached layer from the map and disposes it.
            final IntMap map = screenCache;
            final int key = screenType.ordinal();
            Object removed;
            lookup: {
                // Key 0 marks an empty slot in keyTable, so IntMap keeps it apart in zeroValue;
                // the first ScreenType constant, with ordinal 0, takes this path.
                if (key != 0) {
                    // Lookup order matches IntMap's placement: primary slot, then hash2, then
                    // hash3, then the stash slots after capacity.
                    int index = key & map.mask;
                    if (map.keyTable[index] == key) {
                        map.keyTable[index] = 0;
                        removed = map.valueTable[index];
                        map.valueTable[index] = null;
                        map.size--;
                    } else {
                        int index2 = map.hash2(key);
                        if (map.keyTable[index2] == key) {
                            map.keyTable[index2] = 0;
                            removed = map.valueTable[index2];
                            map.valueTable[index2] = null;
                            map.size--;
                        } else {
                            int index3 = map.hash3(key);
                            if (map.keyTable[index3] == key) {
                                map.keyTable[index3] = 0;
                                removed = map.valueTable[index3];
                                map.valueTable[index3] = null;
                                map.size--;
                            } else {
                                int[] keyTable = map.keyTable;
                                for (int i = map.capacity, n = i + map.stashSize; i < n; i++) {
                                    if (keyTable[i] == key) {
                                        removed = map.valueTable[i];
                                        // Stash entries go through removeStashIndex, which keeps
                                        // the remaining stash entries contiguous.
                                        map.removeStashIndex(i);
                                        map.size--;
                                        break lookup;
                                    }
                                }
                                removed = null;
                            }
                        }
                    }
                } else if (map.hasZeroValue) {
                    removed = map.zeroValue;
                    map.zeroValue = null;
                    map.hasZeroValue = false;
                    map.size--;
                } else {
                    removed = null;
                }
            }
            ((ScreenLayer) removed).dispose();
        }
    }
}

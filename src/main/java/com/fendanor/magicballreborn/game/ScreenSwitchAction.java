/*
 * Shows the MAIN screen the first time it acts and reports itself finished immediately, which ends
 * the sequence holding it.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.screen.ScreenManager;
import com.badlogic.gdx.scenes.scene2d.Action;

final class ScreenSwitchAction extends Action  {

    final DelayedShowTask parent;

    ScreenSwitchAction(DelayedShowTask parent) {
        super();
        this.parent = parent;
    }

    @Override
    public boolean act(float delta) {
        ScreenManager.instance.showScreen(ScreenType.MAIN);
        return true;
    }

}

/*
 * Shows an ad on a click during the first two starts. From the third start on, when startCount
 * exceeds 2, it hides the ad instead.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.settings.Prefs;
import com.fendanor.magicballreborn.ui.ButtonListener;

final class PromptButtonListener implements ButtonListener {
    final MagicBallScreen screen;

    PromptButtonListener(MagicBallScreen screen) {
        this.screen=screen;
    }

    @Override
    public final void onClick() {
        if (Prefs.instance.startCount > 2) {
            this.screen.game.host.hideAd();
            return;
        }
        this.screen.game.host.showAd();
    }
}

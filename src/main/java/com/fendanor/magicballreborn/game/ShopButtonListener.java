/*
 * Shares a screenshot, captured by ScreenshotUtil at the moment of the click, through the host's
 * share call.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.screen.ScreenshotUtil;
import com.fendanor.magicballreborn.ui.ButtonListener;

final class ShopButtonListener implements ButtonListener {

    final MagicBallScreen screen;

    ShopButtonListener(MagicBallScreen magicBallScreen) {
        this.screen=magicBallScreen;
    }

    @Override
    public final void onClick() {
        this.screen.game.host.share(ScreenshotUtil.captureScreen());
    }
}

/*
 * Handles a click by showing an ad when the host reports one ready; otherwise it asks the host to
 * buy Product.DISABLE_ADS, the product that PurchaseListener reacts to by swapping adsButton's
 * sprite.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.platform.Services;
import com.fendanor.magicballreborn.platform.billing.Product;
import com.fendanor.magicballreborn.ui.ButtonListener;

final class AdsButtonListener implements ButtonListener {

    final MagicBallScreen screen;

    AdsButtonListener(MagicBallScreen magicBallScreen) {
        this.screen= magicBallScreen;
    }

    @Override
    public final void onClick() {
        Services host = screen.game.host;
        if (host.isAdReady()) {
            host.showAd();
            return;
        }
        try {
            host.purchase(Product.DISABLE_ADS);
        } catch (Exception unused) {
        }
    }
}

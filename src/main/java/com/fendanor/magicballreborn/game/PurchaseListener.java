/*
 * Listens for billing events on behalf of the main screen. Of its three onEvent overloads, only
 * the Product one has a body, so ItemType and SubscriptionType events change nothing.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.SpriteRegion;
import com.fendanor.magicballreborn.events.Listener;
import com.fendanor.magicballreborn.platform.billing.ItemType;
import com.fendanor.magicballreborn.platform.billing.Product;
import com.fendanor.magicballreborn.platform.billing.SubscriptionType;

final class PurchaseListener implements Listener {
    final MagicBallScreen screen;

    PurchaseListener(MagicBallScreen screen) {
        this.screen=screen;
    }

    @Override
    public final void onEvent(ItemType itemType) {
    }

    @Override
    public final void onEvent(Product product) {
        // Only DISABLE_ADS changes anything: adsButton switches to the MORE_GAMES_BUTTON
        // sprite. The change is skipped while the button is null.
        if (product == Product.DISABLE_ADS && this.screen.adsButton != null) {
            // The sprite is fetched from ResourceManager when the event arrives.
            this.screen.adsButton.setDrawable(ResourceManager.instance.getSprite(SpriteRegion.MORE_GAMES_BUTTON));
        }
    }

    @Override
    public final void onEvent(SubscriptionType subscriptionType) {
    }
}

package com.fendanor.magicballreborn.platform;

import com.fendanor.magicballreborn.platform.billing.Product;
import com.fendanor.magicballreborn.platform.text.TextKey;

/**
 * What the game asks of the platform it runs on: ads, billing, sharing and texts.
 */
public interface Services {
    boolean isAdReady();

    void showAd();

    void hideAd();

    void loadInterstitial();

    void showBanner();

    /**
     * Starts a purchase; a completed one is posted to the EventBus.
     */
    void purchase(Product product);

    boolean isAdFree();

    /**
     * Shares the image file at path.
     */
    void share(String path);

    String getString(TextKey key);

    String[] getStrings(TextKey key);
}

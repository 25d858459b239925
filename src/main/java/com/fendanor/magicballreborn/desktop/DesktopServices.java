package com.fendanor.magicballreborn.desktop;

import com.fendanor.magicballreborn.platform.Services;
import com.fendanor.magicballreborn.platform.billing.Product;
import com.fendanor.magicballreborn.platform.text.TextKey;
import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The desktop host. Stand-ins: ads and billing (there is no ad or billing service on desktop: no
 * ad is ever ready, the game is never ad-free, a purchase completes nothing and posts no event)
 * and share (no share sheet: the path is logged). The texts are real, read from
 * text/strings.properties, where ANSWERS lists the answers separated by '|'.
 */
public final class DesktopServices implements Services {

    private static final String TAG = "DesktopServices";

    private final Properties strings = new Properties();

    public DesktopServices() {
        try (Reader reader = new InputStreamReader(
                DesktopServices.class.getResourceAsStream("/text/strings.properties"), StandardCharsets.UTF_8)) {
            strings.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read text/strings.properties", e);
        }
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public void showAd() {
        Gdx.app.log(TAG, "showAd: no ads on desktop");
    }

    @Override
    public void hideAd() {
        Gdx.app.log(TAG, "hideAd: no ads on desktop");
    }

    @Override
    public void loadInterstitial() {
        Gdx.app.log(TAG, "loadInterstitial: no ads on desktop");
    }

    @Override
    public void showBanner() {
        Gdx.app.log(TAG, "showBanner: no ads on desktop");
    }

    @Override
    public void purchase(Product product) {
        Gdx.app.log(TAG, "purchase " + product + ": no billing on desktop, not paid");
    }

    @Override
    public boolean isAdFree() {
        return false;
    }

    @Override
    public void share(String path) {
        Gdx.app.log(TAG, "share: " + path);
    }

    @Override
    public String getString(TextKey key) {
        return strings.getProperty(key.name());
    }

    @Override
    public String[] getStrings(TextKey key) {
        return getString(key).split("\\|");
    }
}

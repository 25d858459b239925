/*
 * Maps each constant to a region name in the game atlas; StageSetupTask looks up every constant by
 * regionName and stores the result, null when absent, in ResourceManager.sprites.
 */
package com.fendanor.magicballreborn.core.assets;

/** See #game.atlas for available sprite region names.
 *
 */
public enum SpriteRegion {
    BLACK_SQUARE("black_square"),
    BUTTON("button"),
    FONT("font"),
    BIG_BUTTON("big_button"),
    SOUND_BUTTON_ON("sound_on_button"),
    SOUND_BUTTON_OFF("sound_off_button"),
    ADS_BUTTON("ads_button"),
    SETTINGS_BUTTON("settings_button"),
    MORE_GAMES_BUTTON("more_button"),
    RATE_BUTTON("rate_button"),
    SHARE_BUTTON("share_button");

    SpriteRegion(final String regionName) {
        this.regionName = regionName;
    }

    public final String regionName;
}

/*
 * Builds the main screen's scene once the GAME stage has loaded, then hands control to the splash
 * exit. It first copies loaded assets from the AssetManager into ResourceManager's maps: atlas
 * regions, sounds, a bitmap font built from the atlas, and particle effects. It then reads them
 * back while creating the main screen's actions, orb, label, buttons and glow effects. Order
 * matters: the maps must be filled before any getSprite, getFont or getEffect call, and buttons
 * must be placed before the glows that use their centres. It ends by fading out a backdrop and
 * posting DelayedShowTask for a later frame.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.screen.ScreenManager;
import com.fendanor.magicballreborn.core.assets.EffectAsset;
import com.fendanor.magicballreborn.core.assets.FontAsset;
import com.fendanor.magicballreborn.core.assets.LoadStage;
import com.fendanor.magicballreborn.core.assets.ResourceManager;
import com.fendanor.magicballreborn.core.assets.SoundAsset;
import com.fendanor.magicballreborn.core.assets.SpriteRegion;
import com.fendanor.magicballreborn.core.assets.TextureAtlasAsset;
import com.fendanor.magicballreborn.events.EventBus;
import com.fendanor.magicballreborn.platform.text.TextKey;
import com.fendanor.magicballreborn.settings.Prefs;
import com.fendanor.magicballreborn.ui.IconButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

import java.util.EnumSet;

final class StageSetupTask implements Runnable {
    StageSetupTask(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    final SplashScreen splashScreen;

    @Override
    public void run () {
        final ResourceManager resourceManager = ResourceManager.instance;
        // The switch is on a constant, so the GAME branch always runs; it mirrors the GAME case of
        // ResourceManager.loadScreen.
        switch (LoadStage.GAME) {
            case LoadStage.GAME:
                // Fetched by path alone; this throws if the atlas has not finished loading, so the
                // GAME stage must be fully loaded before run is called.
                resourceManager.atlas = resourceManager.manager.get(TextureAtlasAsset.GAME.getPath());

                final TextureAtlas gameAtlas = resourceManager.atlas;
                // Every SpriteRegion is looked up; a name absent from the atlas stores null, and
                // the buttons built below would then receive null regions.
                for (SpriteRegion region : EnumSet.allOf(SpriteRegion.class)) {
                    resourceManager.sprites.put(region, gameAtlas.findRegion(region.regionName));
                }

                // Copies the two sounds queued for GAME, using the typed get so no cast is needed.
                for(SoundAsset sound : EnumSet.of(
                        SoundAsset.CLICK, SoundAsset.ANSWER)) {
                    resourceManager.sounds.put(
                            sound, resourceManager.manager.get(sound.getPath(), com.badlogic.gdx.audio.Sound.class));
                }

                // The font does not come from the AssetManager: its .fnt descriptor is read from
                // internal files and its glyph image is the FONT atlas region, so the sprites must
                // be stored first.
                BitmapFont answerFont = new BitmapFont(Gdx.files.internal("fonts/font.fnt"),
                        resourceManager.getSprite(SpriteRegion.FONT));
                resourceManager.fonts.put(FontAsset.ANSWER, answerFont);

                // Covers every EffectAsset constant; each must also be queued in loadScreen, or
                // this get throws.
                for(EffectAsset particleAsset : EnumSet.allOf(EffectAsset.class)){
                    resourceManager.effects.put(particleAsset,
                            resourceManager.manager.get(particleAsset.getPath(), ParticleEffect.class));
                }

                break;
        }

        // The cast assumes the MAIN slot holds a MagicBallScreen.
        MagicBallScreen screen = (MagicBallScreen) ScreenManager.instance.screenCache.get(ScreenType.MAIN.ordinal());

        // Answers come from the host's strings under TextKey.ANSWERS.
        screen.answers = new Array<String>(
                screen.game.host.getStrings(TextKey.ANSWERS));

        // Half of the stage's world width, shared by the answer and hint actions. For example, 480
        // gives 240.
        final float halfStageWidth = screen.stage.getViewport().getWorldWidth() * 0.5f;

        screen.answerAction = new AnswerTextAction(screen, halfStageWidth);
        screen.hintAction = new HintAction(screen, halfStageWidth);
        screen.resetAction = new ResetFlagAction(screen);
        // A new PurchaseListener object is created on every run, so the identity check in
        // addListener never rejects it and each run adds another one.
        EventBus.instance.addListener(new PurchaseListener(screen));

        // This is 0.5 × 0.865 = 0.4325 times the world width. For example, 480 gives 207.6.
        screen.orbRadius = 0.5f * screen.stage.getViewport().getWorldWidth() * 0.865f;
        // x and y are half of the world width and height. The four buttons below sit 110 units
        // away from this point.
        final float x = screen.stage.getViewport().getWorldWidth() * 0.5f, y = screen.stage.getViewport().getWorldHeight() * 0.5f;

        final ParticleEffect glowEffect = ResourceManager.instance.getEffect(EffectAsset.BUTTON);
        // One BUTTON effect is the template for a pool with initial capacity 5 and maximum 5. Five
        // instances are obtained below: one for the settings button and four for the menu buttons.
        screen.glowPool = new com.badlogic.gdx.graphics.g2d.ParticleEffectPool(glowEffect, 5, 5);
        // This is the stored instance from ResourceManager, not a pool copy, so setPosition moves
        // the one shared effect.
        screen.smokeEffect = ResourceManager.instance.getEffect(EffectAsset.SMOKE);
        // Centred on (x, y); for a 480 by 800 world that is (240, 400).
        screen.smokeEffect.setPosition(x, y);

        LogoActor logoActor = new LogoActor(screen);
        screen.rootTable = new com.badlogic.gdx.scenes.scene2d.ui.Table();
        // With transform on, the table's own scale and rotation apply to its children, at the cost
        // of a batch flush when it draws.
        screen.rootTable.setTransform(true);
        screen.stage.addActor(screen.rootTable);


        // ballGroup receives the logo, the answer label and finally the orb button; later children
        // draw on top.
        screen.ballGroup = new com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup();
        screen.ballGroup.addActor(logoActor);
        BitmapFont font = ResourceManager.instance.getFont(FontAsset.ANSWER);
        com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData data = font.getData();
        // lineHeight becomes 100 × scaleY, and down takes lineHeight or −lineHeight depending on
        // flipped. For example, scaleY = 1.5 gives lineHeight = 150 and down = ±150. The font
        // object is the same one passed to ShaderLabel below, so the label sees this change.
        data.lineHeight = 100 * data.scaleY;
        data.down = data.flipped ? data.lineHeight : -data.lineHeight;
        screen.answerLabel = new ShaderLabel(
                screen,
                screen.game.host.getString(TextKey.PROMPT),
                ResourceManager.instance.getFont(FontAsset.ANSWER),
                com.badlogic.gdx.graphics.Color.WHITE
        );
        screen.answerLabel.label.setAlignment(Align.center, Align.center);

        // Alpha 0 keeps the prompt invisible until an action raises it.
        screen.answerLabel.getColor().a = 0;
        // Align.center makes the given point the label's centre rather than its lower-left corner.
        screen.answerLabel.setPosition(
                screen.stage.getViewport().getWorldWidth() * 0.5f, screen.stage.getViewport().getWorldHeight() * 0.5f, com.badlogic.gdx.utils.Align.center);

        screen.ballGroup.addActor(screen.answerLabel);
        // The first emitter's life high min/max and duration low min/max are set to 2000 before
        // particle.start() is called.
        final com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect particle = screen.glowPool.obtain();
        particle.getEmitters().get(0).getLife().setHighMin(2000.0f);
        particle.getEmitters().get(0).getLife().setHighMax(2000.0f);
        particle.getEmitters().get(0).getDuration().setLowMin(2000.0f);
        particle.getEmitters().get(0).getDuration().setLowMax(2000.0f);
        particle.start();
        screen.glowGroup = new ParticleGroup(screen, particle);

        screen.menuGroup = new com.badlogic.gdx.scenes.scene2d.Group();

        screen.glowGroup.addActor(screen.menuGroup);

        // rootTable draws ballGroup first and glowGroup after it, so the glow layer, the menu and
        // the settings button sit above the ball.
        screen.rootTable.addActor(screen.ballGroup);
        screen.rootTable.addActor(screen.glowGroup);

        screen.settingsButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BUTTON),
                ResourceManager.instance.getSprite(SpriteRegion.SETTINGS_BUTTON),
                com.badlogic.gdx.graphics.Color.WHITE,
                false);
        screen.settingsButton.listener = new StartButtonListener(screen);

        // Inset 30 units from the world width and height. For example, 480 and a width of 64 give x
        // = 386.
        screen.settingsButton.setPosition(
                screen.stage.getViewport().getWorldWidth() - 30 - screen.settingsButton.getWidth(),
                screen.stage.getViewport().getWorldHeight() - 30 - screen.settingsButton.getHeight());
        // The settings button goes straight into glowGroup rather than menuGroup, so hiding
        // menuGroup later does not hide it.
        screen.glowGroup.addActor(screen.settingsButton);
        // Uses the button's centre, read after settingsButton.setPosition above. Moving this line
        // earlier would read the older values.
        particle.setPosition(
                screen.settingsButton.getX() + screen.settingsButton.getWidth() * 0.5f,
                screen.settingsButton.getY() + screen.settingsButton.getHeight() * 0.5f);

        screen.shareButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BIG_BUTTON),
                ResourceManager.instance.getSprite(SpriteRegion.SHARE_BUTTON),
                com.badlogic.gdx.graphics.Color.WHITE,
                false);
        screen.shareButton.listener = new ShopButtonListener(screen);
        // Placed at x + 110 and y − height/2. For example, y = 400 and a height of 80 give 360.
        screen.shareButton.setPosition(
                x + 110,
                y - screen.shareButton.getHeight() * 0.5f);
        screen.menuGroup.addActor(screen.shareButton);

        // The icon reflects Prefs.instance.soundEnabled only at setup; nothing here changes it
        // later.
        screen.soundButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BIG_BUTTON),
                Prefs.instance.soundEnabled ?
                        ResourceManager.instance.getSprite(SpriteRegion.SOUND_BUTTON_ON) :
                        ResourceManager.instance.getSprite(SpriteRegion.SOUND_BUTTON_OFF),
                com.badlogic.gdx.graphics.Color.WHITE,
                false);
        // Centred horizontally on x, with its bottom edge 110 units above y; for y = 400 the
        // bottom is at 510.
        screen.soundButton.setPosition(
                x - screen.soundButton.getWidth() * 0.5f,
                y + 110);
        screen.soundButton.listener = new SoundToggleListener(screen);
        screen.menuGroup.addActor(screen.soundButton);

        // The icon is chosen once from host.isAdFree(): MORE_GAMES_BUTTON when ad-free, ADS_BUTTON
        // otherwise.
        screen.adsButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BIG_BUTTON),
                screen.game.host.isAdFree() ?
                        ResourceManager.instance.getSprite(SpriteRegion.MORE_GAMES_BUTTON) :
                        ResourceManager.instance.getSprite(SpriteRegion.ADS_BUTTON),
                com.badlogic.gdx.graphics.Color.WHITE,
                true);
        // Placed at x − width/2 and y − 110 − height, opposite the sound button at y + 110.
        screen.adsButton.setPosition(
                x - screen.adsButton.getWidth() * 0.5f,
                y - 110 - screen.adsButton.getHeight());
        screen.adsButton.listener = new AdsButtonListener(screen);

        screen.menuGroup.addActor(screen.adsButton);

        // A startCount above 2 picks the rate icon: 3 shows RATE_BUTTON, while 2 shows
        // MORE_GAMES_BUTTON.
        screen.rateButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BIG_BUTTON),
                Prefs.instance.startCount > 2 ?
                        ResourceManager.instance.getSprite(SpriteRegion.RATE_BUTTON) :
                        ResourceManager.instance.getSprite(SpriteRegion.MORE_GAMES_BUTTON),
                com.badlogic.gdx.graphics.Color.WHITE,
                true);
        // Its right edge sits 110 units left of x, mirroring the share button at x + 110; with x =
        // 240 and a width of 80, x becomes 50.
        screen.rateButton.setPosition(
                x - 110 - screen.rateButton.getWidth(),
                y - screen.rateButton.getHeight() * 0.5f);
        screen.rateButton.listener = new PromptButtonListener(screen);

        screen.menuGroup.addActor(screen.rateButton);

        // Four more instances, each placed at a button's centre. Every button
        // must be positioned before these lines.
        screen.shareGlow = screen.glowPool.obtain();
        screen.shareGlow.setPosition(
                screen.shareButton.getX() + screen.shareButton.getWidth() *0.5f,
                screen.shareButton.getY() + screen.shareButton.getHeight() *0.5f
        );
        screen.soundGlow = screen.glowPool.obtain();
        screen.soundGlow.setPosition(
                screen.soundButton.getX() + screen.soundButton.getWidth() *0.5f,
                screen.soundButton.getY() + screen.soundButton.getHeight() *0.5f
        );
        screen.adsGlow = screen.glowPool.obtain();
        screen.adsGlow.setPosition(
                screen.adsButton.getX() + screen.adsButton.getWidth() *0.5f,
                screen.adsButton.getY() + screen.adsButton.getHeight() *0.5f
        );
        screen.rateGlow = screen.glowPool.obtain();
        screen.rateGlow.setPosition(
                screen.rateButton.getX() + screen.rateButton.getWidth() *0.5f,
                screen.rateButton.getY() + screen.rateButton.getHeight() *0.5f
        );

        // The menu starts hidden and fully transparent, so code that shows it must set it visible
        // and also raise its alpha.
        screen.menuGroup.setVisible(false);
        screen.menuGroup.getColor().a = 0f;

        // Added last to ballGroup, so the orb button draws above the logo and label and is
        // hit-tested before them.
        OrbButton orbButton = new OrbButton(screen);
        screen.ballGroup.addActor(orbButton);

        // Added to the stage after rootTable, so it covers the scene; it fades out over 0.4
        // seconds, then RemoveActorAction removes it from the stage.
        screen.backdrop = new BlackSquareActor(screen);
        screen.stage.addActor(screen.backdrop);
        screen.backdrop.addAction(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(
                                0.4f,
                                com.badlogic.gdx.math.Interpolation.smooth
                        ),
                        com.badlogic.gdx.scenes.scene2d.actions.Actions.action(com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction.class)
                )
        );

        // DelayedShowTask reads this task's field splashScreen, the SplashScreen, not the
        // MagicBallScreen local used above.
        Gdx.app.postRunnable(new DelayedShowTask(this));
    }
}

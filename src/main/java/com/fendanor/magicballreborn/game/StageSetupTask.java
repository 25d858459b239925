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

import java.util.EnumSet;

/**
 * Expects the GAME stage queued by loadScreen to have finished. run pulls those assets into
 * ResourceManager before building the main screen.
 */
final class StageSetupTask implements Runnable {
    StageSetupTask(SplashScreen splashScreen) {
        screen = splashScreen;
    }

    final SplashScreen screen;

    @Override
    public void run () {
        final ResourceManager resourceManager = ResourceManager.instance;
        // The switch is on a constant, so only the GAME branch ever runs.
        switch (LoadStage.GAME) {
            case LoadStage.GAME:
                resourceManager.atlas = resourceManager.manager.a(TextureAtlasAsset.GAME.getPath());

                final TextureAtlas gameAtlas = resourceManager.atlas;
                // Fills every SpriteRegion constant, not just the ones used below.
                for (SpriteRegion region : EnumSet.allOf(SpriteRegion.class)) {
                    resourceManager.sprites.put(region, gameAtlas.a(region.regionName));
                }

                // These are the same two sounds loadScreen queues for GAME. A sound added there
                // must be added here too.
                for(SoundAsset sound : EnumSet.of(
                        SoundAsset.CLICK, SoundAsset.ANSWER)) {
                    resourceManager.sounds.put(
                            sound, resourceManager.manager.a(sound.getPath(), com.badlogic.gdx.b.c.class));
                }

                // The font uses the FONT sprite, so it must come after the sprite loop above.
                BitmapFont answerFont = new BitmapFont(Gdx.e.b("fonts/font.fnt"),
                        resourceManager.getSprite(SpriteRegion.FONT));
                resourceManager.fonts.put(FontAsset.ANSWER, answerFont);

                // allOf covers every EffectAsset, so any new effect must also be queued in
                // loadScreen.
                for(EffectAsset particleAsset : EnumSet.allOf(EffectAsset.class)){
                    resourceManager.effects.put(particleAsset,
                            resourceManager.manager.a(particleAsset.getPath(), ParticleEffect.class));
                }

                break;
        }

        // The cast assumes the MAIN slot holds a MagicBallScreen. From here on this local hides
        // the SplashScreen field of the same name.
        MagicBallScreen screen = (MagicBallScreen) ScreenManager.instance.screens.a(ScreenType.MAIN.ordinal());

        screen.answers = new Array<String>(
                screen.screen.host.getStrings(TextKey.ANSWERS));

        // Half of screen.stage.c.b, shared by the grow and shrink actions. For example, 480 gives
        // 240.
        final float halfStageWidth = screen.stage.c.b * 0.5f;

        screen.growAction = new AnswerTextAction(screen, halfStageWidth);
        screen.shrinkAction = new HintAction(screen, halfStageWidth);
        screen.resetAction = new ResetFlagAction(screen);
        EventBus.instance.addListener(screen.new PurchaseListener());

        // This is 0.5 × 0.865 = 0.4325 times c.b. For example, c.b = 480 gives 207.6.
        screen.answerDelay = 0.5f * screen.stage.c.b * 0.865f;
        // x and y are half of c.b and c.c. The four buttons below sit 110 units away from this
        // point.
        final float x = screen.stage.c.b * 0.5f, y = screen.stage.c.c * 0.5f;

        final ParticleEffect glowEffect = ResourceManager.instance.getEffect(EffectAsset.BUTTON);
        screen.glowTexture = new com.badlogic.gdx.graphics.g2d.j(glowEffect);
        screen.ballSprite = ResourceManager.instance.getEffect(EffectAsset.SMOKE);
        screen.ballSprite.a(x, y);

        LogoActor logoActor = screen.new LogoActor();
        screen.titleLabel = new com.badlogic.gdx.e.a.b.l();
        screen.titleLabel.K = true;
        screen.stage.a(screen.titleLabel);


        screen.bubbleGroup = new com.badlogic.gdx.e.a.b.m();
        screen.bubbleGroup.b(logoActor);
        BitmapFont font = ResourceManager.instance.getFont(FontAsset.ANSWER);
        com.badlogic.gdx.graphics.g2d.c data = font.a;
        // h becomes 100 × n, and l takes h or −h depending on c. For example, n = 1.5 gives h =
        // 150 and l = ±150. The font object is the same one passed to ShaderLabel below, so the
        // label sees this change.
        data.h = 100 * data.n;
        data.l = data.c ? data.h : -data.h;
        screen.answerLabel = new ShaderLabel(
                screen,
                screen.screen.host.getString(TextKey.PROMPT),
                ResourceManager.instance.getFont(FontAsset.ANSWER),
                com.badlogic.gdx.graphics.b.c
        );
        com.badlogic.gdx.e.a.b.c label = screen.answerLabel.label;
        label.b_5 = 1;
        label.c = 1;
        label.k();

        screen.answerLabel.t_2.K = 0;
        screen.answerLabel.b(
                screen.stage.c.b * 0.5f, screen.stage.c.c * 0.5f);

        screen.bubbleGroup.b(screen.answerLabel);
        // All four values on the first entry of particle.a are set to 2000 before particle.b() is
        // called.
        final com.badlogic.gdx.graphics.g2d.k particle = screen.glowTexture.b();
        ((com.badlogic.gdx.graphics.g2d.l) particle.a.a(0)).b.f = 2000.0f;
        ((com.badlogic.gdx.graphics.g2d.l) particle.a.a(0)).b.g = 2000.0f;
        ((com.badlogic.gdx.graphics.g2d.l) particle.a.a(0)).a.a = 2000.0f;
        ((com.badlogic.gdx.graphics.g2d.l) particle.a.a(0)).a.d = 2000.0f;
        particle.b();
        screen.glowGroup = new ParticleGroup(screen, particle);

        screen.rootTable = new com.badlogic.gdx.e.a.e();

        screen.glowGroup.b(screen.rootTable);

        screen.titleLabel.b(screen.bubbleGroup);
        screen.titleLabel.b(screen.glowGroup);

        screen.ballButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BUTTON),
                ResourceManager.instance.getSprite(SpriteRegion.SETTINGS_BUTTON),
                com.badlogic.gdx.graphics.b.c,
                false);
        screen.ballButton.listener = screen.new StartButtonListener();

        // Inset 30 units from c.b and c.c. For example, c.b = 480 and m = 64 give x = 386.
        screen.ballButton.a(
                screen.stage.c.b - 30 - screen.ballButton.m,
                screen.stage.c.c - 30 - screen.ballButton.n);
        screen.glowGroup.b(screen.ballButton);
        // Uses the button's k + m/2 and l_2 + n/2, read after ballButton.a above. Moving this line
        // earlier would read the older values.
        particle.a(
                screen.ballButton.k + screen.ballButton.m * 0.5f,
                screen.ballButton.l_2 + screen.ballButton.n * 0.5f);

        screen.menuButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BIG_BUTTON),
                ResourceManager.instance.getSprite(SpriteRegion.SHARE_BUTTON),
                com.badlogic.gdx.graphics.b.c,
                false);
        screen.menuButton.listener = screen.new ShopButtonListener();
        // Placed at x + 110 and y − n/2. For example, y = 400 and n = 80 give 360.
        screen.menuButton.a(
                x + 110,
                y - screen.menuButton.n * 0.5f);
        screen.rootTable.b(screen.menuButton);

        // The icon reflects Prefs.instance.enabled only at setup; nothing here changes it later.
        screen.soundButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BIG_BUTTON),
                Prefs.instance.enabled ?
                        ResourceManager.instance.getSprite(SpriteRegion.SOUND_BUTTON_ON) :
                        ResourceManager.instance.getSprite(SpriteRegion.SOUND_BUTTON_OFF),
                com.badlogic.gdx.graphics.b.c,
                false);
        screen.soundButton.a(
                x - screen.soundButton.m * 0.5f,
                y + 110);
        screen.soundButton.listener = screen.new SoundToggleListener();
        screen.rootTable.b(screen.soundButton);

        // isAdFree picks MORE_GAMES_BUTTON, otherwise ADS_BUTTON. The listener is
        // AdsButtonListener either way.
        screen.moreGamesButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BIG_BUTTON),
                screen.screen.host.isAdFree() ?
                        ResourceManager.instance.getSprite(SpriteRegion.MORE_GAMES_BUTTON) :
                        ResourceManager.instance.getSprite(SpriteRegion.ADS_BUTTON),
                com.badlogic.gdx.graphics.b.c,
                true);
        // Placed at x − m/2 and y − 110 − n, opposite the sound button at y + 110.
        screen.moreGamesButton.a(
                x - screen.moreGamesButton.m * 0.5f,
                y - 110 - screen.moreGamesButton.n);
        screen.moreGamesButton.listener = screen.new AdsButtonListener();

        screen.rootTable.b(screen.moreGamesButton);

        // A score above 2 shows RATE_BUTTON, so scores of 0, 1 and 2 show MORE_GAMES_BUTTON.
        screen.shareButton = new IconButton(
                ResourceManager.instance.getSprite(SpriteRegion.BIG_BUTTON),
                Prefs.instance.score > 2 ?
                        ResourceManager.instance.getSprite(SpriteRegion.RATE_BUTTON) :
                        ResourceManager.instance.getSprite(SpriteRegion.MORE_GAMES_BUTTON),
                com.badlogic.gdx.graphics.b.c,
                true);
        screen.shareButton.a(
                x - 110 - screen.shareButton.m,
                y - screen.shareButton.n * 0.5f);
        screen.shareButton.listener = screen.new PromptButtonListener();

        screen.rootTable.b(screen.shareButton);

        // Four more instances, each placed from a button's k + m/2 and l_2 + n/2. Every button
        // must be positioned before these lines.
        screen.topSprite = screen.glowTexture.b();
        screen.topSprite.a(
                screen.menuButton.k + screen.menuButton.m *0.5f,
                screen.menuButton.l_2 + screen.menuButton.n *0.5f
        );
        screen.leftSprite = screen.glowTexture.b();
        screen.leftSprite.a(
                screen.soundButton.k + screen.soundButton.m *0.5f,
                screen.soundButton.l_2 + screen.soundButton.n *0.5f
        );
        screen.rightSprite = screen.glowTexture.b();
        screen.rightSprite.a(
                screen.moreGamesButton.k + screen.moreGamesButton.m *0.5f,
                screen.moreGamesButton.l_2 + screen.moreGamesButton.n *0.5f
        );
        screen.bottomSprite = screen.glowTexture.b();
        screen.bottomSprite.a(
                screen.shareButton.k + screen.shareButton.m *0.5f,
                screen.shareButton.l_2 + screen.shareButton.n *0.5f
        );

        screen.rootTable.i = false;
        screen.rootTable.t_2.K = 0f;

        OrbButton orbButton = screen.new OrbButton();
        screen.bubbleGroup.b(orbButton);

        screen.backdrop = new BlackSquareActor(screen);
        screen.stage.a(screen.backdrop);
        screen.backdrop.a(
                com.badlogic.gdx.e.a.a.a.a(
                        com.badlogic.gdx.e.a.a.a.a(
                                0.4f,
                                com.badlogic.gdx.math.e.b
                        ),
                        com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.d.class)
                )
        );

        // DelayedShowTask reads this task's field screen, the SplashScreen, not the
        // MagicBallScreen local used above.
        Gdx.a.a(new DelayedShowTask(this));
    }
}

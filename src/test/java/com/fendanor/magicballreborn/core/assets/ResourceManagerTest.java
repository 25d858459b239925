/*
 * Unit tests of ResourceManager.loadScreen against a mocked AssetManager. Each test swaps in a
 * mock, queues one load stage, and checks the exact sequence of load calls through an InOrder.
 */
package com.fendanor.magicballreborn.core.assets;

import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.isNull;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verifyNoInteractions;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import org.junit.Test;
import org.mockito.InOrder;

public class ResourceManagerTest {

    private final ResourceManager resources = new ResourceManager();

    /**
     * The mock must be assigned before loadScreen so that every queued load is recorded on it.
     */
    private InOrder load(int stage) {
        resources.manager = mock(AssetManager.class);
        resources.loadScreen(stage);
        return inOrder(resources.manager);
    }

    @Test
    public void splashQueuesItsTextures() {
        InOrder order = load(LoadStage.SPLASH);
        // isNull on the third argument means the texture is queued with no loader parameters.
        order.verify(resources.manager).load(eq("images/logo.png"), eq(Texture.class), isNull());
        order.verify(resources.manager).load(eq("images/noise.png"), eq(Texture.class), isNull());
        order.verify(resources.manager).load(eq("images/black_square.png"), eq(Texture.class), isNull());
        order.verifyNoMoreInteractions();
    }

    @Test
    public void gameQueuesTexturesAtlasSoundsThenEffectsFromTheAtlas() {
        InOrder order = load(LoadStage.GAME);
        order.verify(resources.manager).load(eq("images/noise2.png"), eq(Texture.class), isNull());
        order.verify(resources.manager).load(eq("images/game.atlas"), eq(TextureAtlas.class), isNull());
        order.verify(resources.manager).load(eq("music/button_click.ogg"), eq(Sound.class), isNull());
        order.verify(resources.manager).load(eq("music/answer.ogg"), eq(Sound.class), isNull());
        // Both particle effects come after the atlas, and each is queued with a parameter whose
        // atlasFile names the game atlas.
        for (String effect : new String[] {"effects/button.p", "effects/smoke.p"}) {
            order.verify(resources.manager).load(eq(effect), eq(ParticleEffect.class),
                    argThat(p -> "images/game.atlas".equals(((ParticleEffectParameter) p).atlasFile)));
        }
        // Nothing beyond the listed loads may be queued for the stage.
        order.verifyNoMoreInteractions();
    }

    @Test
    public void anUnknownStageQueuesNothing() {
        // 3 matches neither LoadStage.SPLASH (1) nor LoadStage.GAME (2).
        load(3);
        verifyNoInteractions(resources.manager);
    }
}

/*
 * Queues asset loads by stage, then holds the initialized results in enum-keyed maps for lookup.
 * loadScreen builds AssetDescriptors for the SPLASH or GAME stage and hands each one to the
 * AssetManager. StageSetupTask fills the sprite, sound, font and effect maps after loading, and
 * other code reads them back through the get methods. getTexture instead reads straight from the
 * AssetManager, so a texture must have finished loading there first. dispose releases only the
 * AssetManager.
 */
package com.fendanor.magicballreborn.core.assets;

import com.fendanor.magicballreborn.game.BaseScreen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.EnumMap;

/**
 * Central resource manager.
 *
 * Holds {@link AssetManager} and all loaded assets.
 *
 * Allows to split assets load and asset initialization.
 */
public final class ResourceManager implements com.badlogic.gdx.assets.AssetErrorListener, Disposable {

  /**
   * Shared instance read by actors and setup tasks; this class never assigns it, so it must be set
   * before any of them run.
   */
  public static ResourceManager instance;
  public AssetManager manager;

  public Assets assets;

  public BaseScreen game;

  /**
   * Only queues loads: the AssetManager completes them during update or finishLoading, and the get
   * calls work only after that. A stage matching neither case queues nothing.
   */
  public void loadScreen(int stage) {
    Array<AssetDescriptor> descriptors = new Array<AssetDescriptor>();

    switch (stage) {
      case LoadStage.SPLASH:
        Assets.queueAssets(
            descriptors,
            TextureAsset.LOGO,
            TextureAsset.NOISE,
            TextureAsset.BLACK_SQUARE);

        break;
      case LoadStage.GAME:
        Assets.queueAssets(
            descriptors,
            TextureAsset.NOISE2);

        Assets.queueAssets(
            descriptors,
            TextureAtlasAsset.GAME);

        Assets.queueAssets(
            descriptors,
            SoundAsset.CLICK,
            SoundAsset.ANSWER);

        // particle effects take their images from the game atlas
        for (EffectAsset particleAsset : new EffectAsset[] {
            EffectAsset.BUTTON,
            EffectAsset.SMOKE}) {
            // Each effect gets its own parameter object, so unlike queueAssets these descriptors
            // carry non-null loader parameters.
            com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter particleParams = new com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter();
            particleParams.atlasFile = TextureAtlasAsset.GAME.path;
            AssetDescriptor descriptor = new AssetDescriptor(particleAsset.getType(), particleAsset.getPath(), particleParams);
            descriptors.add(descriptor);
        }

        break;
    }

    // Descriptors are handed over in queued order; for GAME that is the second noise texture, the
    // atlas, the two sounds, then the effects.
    for (AssetDescriptor descriptor : descriptors) {
      manager.load(descriptor.fileName, descriptor.type, descriptor.parameters);
    }
  }

  // ------------------------------------------------------------------------
  // game resources.
  // ------------------------------------------------------------------------
  public TextureAtlas atlas;

  /**
   * A region not found in the atlas is stored as null, and getSprite returns null for it.
   */
  public final EnumMap<SpriteRegion, AtlasRegion> sprites = new EnumMap
      <SpriteRegion, AtlasRegion>(SpriteRegion.class);

  public AtlasRegion getSprite(SpriteRegion region) {
    return sprites.get(region);
  }

  public final EnumMap<SoundAsset, com.badlogic.gdx.audio.Sound> sounds = new EnumMap
      <SoundAsset, com.badlogic.gdx.audio.Sound>(SoundAsset.class);

  public com.badlogic.gdx.audio.Sound getSound(SoundAsset sound) {
    return sounds.get(sound);
  }

  public final EnumMap<FontAsset, BitmapFont> fonts = new EnumMap
      <FontAsset, BitmapFont>(FontAsset.class);

  public BitmapFont getFont(FontAsset fontKey) {
    return fonts.get(fontKey);
  }

  // here we host shaders.
  public final EnumMap<ShaderType, ShaderProgram> shaders = new EnumMap
      <ShaderType, ShaderProgram>(ShaderType.class);

  public ShaderProgram getShader(ShaderType shaderKey) {
    return shaders.get(shaderKey);
  }

  public final EnumMap<EffectAsset, ParticleEffect> effects = new EnumMap
      <EffectAsset, ParticleEffect>(EffectAsset.class);

  public ParticleEffect getEffect(EffectAsset effectKey) {
    return effects.get(effectKey);
  }

  /**
   * The AssetManager throws if this path has not finished loading; the result is cast to Texture.
   */
  public Texture getTexture(TextureAsset textureAsset) {
      return (Texture) manager.get(textureAsset.getPath(), textureAsset.getType());
  }

  // ------------------------------------------------------------------------

  @Override
  public void error(com.badlogic.gdx.assets.AssetDescriptor asset, Throwable throwable) {
    // Logs the failed file name and the throwable under the ResourceManager tag.
    com.badlogic.gdx.Gdx.app.error("ResourceManager", "Could not load " + asset.fileName, throwable);
  }

  @Override
  public void dispose() {
    disposeQuietly(manager);
  }

  /**
   * A null object is skipped, so dispose also works when manager was never set.
   */
  public static void disposeQuietly(Disposable object) {
    if (object != null) {
      object.dispose();
    }
  }

}

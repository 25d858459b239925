/*
 * Draws the splash screen's frame buffer texture across the game camera's viewport, sampling the
 * whole buffer.
 */
package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws only from owner's frameBuffer and camera and holds no state of its own.
 */
final class RegionDrawable extends Actor {

      final SplashScreen owner;

      RegionDrawable(SplashScreen owner) {
          super();
          this.owner = owner;
      }

      @Override
      public void draw(Batch batch, float parentAlpha) {
        // Blending is off so the buffer's pixels replace what lies beneath; it is re-enabled
        // afterwards.
        batch.disableBlending();
        // flipY is true because frame buffer textures are stored upside down relative to the
        // batch.
        batch.draw(
                owner.frameBuffer.getColorBufferTexture(), 0, 0,
                owner.game.camera.viewportWidth,
                owner.game.camera.viewportHeight, 0, 0,
                owner.frameBuffer.getWidth(),
                owner.frameBuffer.getHeight(),
                false, true);
        batch.enableBlending();
      }
    }

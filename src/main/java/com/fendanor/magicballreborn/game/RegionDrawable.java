package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws only from owner's frameBuffer and viewport and holds no state of its own.
 */
final class RegionDrawable extends Actor {

      final SplashScreen owner;

      private RegionDrawable(SplashScreen owner) {
          super();
          this.owner = owner;
      }

      /**
       * The byte value is never read; this constructor only forwards owner.
       */
      RegionDrawable(SplashScreen owner, byte unused) {
          this(owner);
      }

      @Override
      public void draw(a batch, float parentAlpha) {
        batch.f();
        batch.a(
                (Texture) owner.frameBuffer.h(),
                owner.viewport.f.j,
                owner.viewport.f.k,
                owner.frameBuffer.j(),
                owner.frameBuffer.i(),
                true);
        batch.g();
      }
    }

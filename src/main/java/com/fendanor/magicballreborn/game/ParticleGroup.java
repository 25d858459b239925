package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.graphics.g2d.a;

final class ParticleGroup extends com.badlogic.gdx.e.a.b.m {
    final MagicBallScreen screen;
    final com.badlogic.gdx.graphics.g2d.k sprite;

    ParticleGroup(MagicBallScreen magicBallScreen, com.badlogic.gdx.graphics.g2d.k effect) {
        this.screen= magicBallScreen;
        this.sprite=effect;
    }

    @Override
    public final void a(a batch, float f) {
        // sprite draws first, then the effects, then the group's children.
        this.sprite.a(batch, com.badlogic.gdx.g.b.c());
        // draw the running effects and drop the finished ones
        for (int i = this.screen.animatedList.b - 1; i >= 0; i--) {
            com.badlogic.gdx.graphics.g2d.k effect = (com.badlogic.gdx.graphics.g2d.k) this.screen.animatedList.a(i);
            effect.a(batch, com.badlogic.gdx.g.b.c());
            int length = effect.a.b;
            int j = 0;
            boolean finished = true;
            while (j < length) {
                com.badlogic.gdx.graphics.g2d.l emitter = (com.badlogic.gdx.graphics.g2d.l) effect.a.a(j);
                // An effect counts as finished only when every emitter meets all three conditions.
                // A single running emitter keeps it.
                finished = (!(emitter.v < emitter.u) && emitter.t >= emitter.s && emitter.l == 0) ? finished : false;
                j++;
            }
            // A finishing effect is still drawn on the frame it is removed.
            if (finished) {
                this.screen.animatedList.b(i);
            }
        }
        super.a(batch, f);
    }
}

package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.graphics.g2d.Batch;

final class ParticleGroup extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {
    final MagicBallScreen screen;
    final com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect glow;

    ParticleGroup(MagicBallScreen magicBallScreen, com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect effect) {
        this.screen= magicBallScreen;
        this.glow=effect;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // glow draws first, then the effects, then the group's children.
        this.glow.draw(batch, com.badlogic.gdx.Gdx.graphics.getDeltaTime());
        // draw the running effects and drop the finished ones
        for (int i = this.screen.animatedList.size - 1; i >= 0; i--) {
            com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect effect = (com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect) this.screen.animatedList.get(i);
            effect.draw(batch, com.badlogic.gdx.Gdx.graphics.getDeltaTime());
            int length = effect.getEmitters().size;
            int j = 0;
            boolean finished = true;
            while (j < length) {
                com.badlogic.gdx.graphics.g2d.ParticleEmitter emitter = effect.getEmitters().get(j);
                // An effect counts as finished only when every emitter is complete. A single running
                // emitter keeps it.
                finished = emitter.isComplete() ? finished : false;
                j++;
            }
            // A finishing effect is still drawn on the frame it is removed.
            if (finished) {
                this.screen.animatedList.removeIndex(i);
            }
        }
        super.draw(batch, parentAlpha);
    }
}

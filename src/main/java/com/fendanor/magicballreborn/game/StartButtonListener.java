/*
 * Toggles the menu. A click while the menu is visible calls closeMenu; otherwise the click opens
 * the menu, stops shakes from showing answers and restarts the four glow effects.
 */
package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.ui.ButtonListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class StartButtonListener implements ButtonListener {

    final MagicBallScreen screen;

    StartButtonListener(MagicBallScreen magicBallScreen) {
        this.screen=magicBallScreen;
    }

    @Override
    public final void onClick() {
        if (this.screen.menuGroup.isVisible()) {
            this.screen.closeMenu();
            return;
        }
        // With active false, showAnswer ignores shakes until closeMenu sets it again.
        this.screen.active=false;
        // Clearing drops any running label sequence, including its resetAction. The hint sequence
        // that closeMenu queues clears answerShown later.
        this.screen.answerLabel.clearActions();
        this.screen.answerLabel.addAction(Actions.fadeOut(0.5f, com.badlogic.gdx.math.Interpolation.smooth));
        this.screen.menuGroup.addAction(Actions.sequence(Actions.visible(true), Actions.touchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled), Actions.fadeIn(0.7f, com.badlogic.gdx.math.Interpolation.smooth)));
        // Clearing animatedList before adding the four glows prevents duplicates when the menu
        // is reopened.
        this.screen.animatedList.clear();
        this.screen.animatedList.add(this.screen.shareGlow);
        this.screen.animatedList.add(this.screen.soundGlow);
        this.screen.animatedList.add(this.screen.adsGlow);
        this.screen.animatedList.add(this.screen.rateGlow);
        for (com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect effect : (Iterable<com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect>) this.screen.animatedList) {
            // The first emitter runs continuously until closeMenu turns that off, and start()
            // restarts each effect.
            effect.getEmitters().get(0).setContinuous(true);
            effect.start();
        }
    }
}

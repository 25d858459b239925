package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.graphics.g2d.a;

/**
 * Handles the back key: it closes the open menu, otherwise it calls g.a.e().
 */
final class BackKeyStage extends com.badlogic.gdx.e.a.j {
    final MagicBallScreen screen;

    BackKeyStage(MagicBallScreen magicBallScreen, com.badlogic.gdx.utils.c.c viewport, a batch) {
        super(viewport, batch);
        this.screen = magicBallScreen;
    }

    @Override
    public final boolean a(int keyCode) {
        // back or escape key
        if (keyCode == 4 || keyCode == 131) {
            if (screen.rootTable.i) {
                screen.closeMenu();
            } else {
                com.badlogic.gdx.g.a.e();
            }
        }
        // The key still reaches the base handler after either branch.
        return super.a(keyCode);
    }
}

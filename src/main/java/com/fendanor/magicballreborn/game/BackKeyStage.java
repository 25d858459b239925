package com.fendanor.magicballreborn.game;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Handles the back key: it closes the open menu, otherwise it exits the app.
 */
final class BackKeyStage extends com.badlogic.gdx.scenes.scene2d.Stage {
    final MagicBallScreen screen;

    BackKeyStage(MagicBallScreen magicBallScreen, com.badlogic.gdx.utils.viewport.Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.screen = magicBallScreen;
    }

    @Override
    public final boolean keyDown(int keyCode) {
        // back or escape key
        if (keyCode == Keys.BACK || keyCode == Keys.ESCAPE) {
            if (screen.menuGroup.isVisible()) {
                screen.closeMenu();
            } else {
                com.badlogic.gdx.Gdx.app.exit();
            }
        }
        // The key still reaches the base handler after either branch.
        return super.keyDown(keyCode);
    }
}

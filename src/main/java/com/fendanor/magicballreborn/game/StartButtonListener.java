package com.fendanor.magicballreborn.game;

import com.fendanor.magicballreborn.ui.ButtonListener;
import com.badlogic.gdx.e.a.a.a;

final class StartButtonListener implements ButtonListener {

    final MagicBallScreen screen;

    StartButtonListener(MagicBallScreen magicBallScreen) {
        this.screen=magicBallScreen;
    }

    @Override
    public final void onClick() {
        // When the menu is shown the click closes it. Otherwise it opens it.
        if (this.screen.rootTable.i) {
            this.screen.closeMenu();
            return;
        }
        // active goes false, so shakes are ignored while the menu is open.
        this.screen.active=false;
        this.screen.answerLabel.c();
        this.screen.answerLabel.a(a.a(0.5f, com.badlogic.gdx.math.e.b));
        this.screen.rootTable.a(a.a(a.a(true), a.a(com.badlogic.gdx.e.a.l.a), a.b(0.7f, com.badlogic.gdx.math.e.b)));
        // Clearing animatedList before adding the four sprites prevents duplicates when the menu
        // is reopened.
        this.screen.animatedList.d();
        this.screen.animatedList.a(this.screen.topSprite);
        this.screen.animatedList.a(this.screen.leftSprite);
        this.screen.animatedList.a(this.screen.rightSprite);
        this.screen.animatedList.a(this.screen.bottomSprite);
        for (com.badlogic.gdx.graphics.g2d.k effect : (Iterable<com.badlogic.gdx.graphics.g2d.k>) this.screen.animatedList) {
            ((com.badlogic.gdx.graphics.g2d.l) effect.a.a(0)).x = true;
            effect.b();
        }
    }
}

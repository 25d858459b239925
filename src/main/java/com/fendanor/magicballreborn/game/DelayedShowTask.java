package com.fendanor.magicballreborn.game;

final class DelayedShowTask implements Runnable {

    final StageSetupTask parent;

    DelayedShowTask(StageSetupTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.screen.titleLabel.t_2.K = 0f;
        parent.screen.stage.a(parent.screen.titleLabel);
        // The action built here ends with ScreenSwitchAction, which shows the MAIN screen.
        parent.screen.titleLabel.a(com.badlogic.gdx.e.a.a.a.a(
                com.badlogic.gdx.e.a.a.a.b(0.4f, com.badlogic.gdx.math.e.b),
                new ScreenSwitchAction(this)
        ));
    }

}

/*
 * Starts the splash screen's exit: the fader is made fully transparent, added to the stage and
 * faded in over 0.4 seconds, then ScreenSwitchAction shows the main screen.
 */
package com.fendanor.magicballreborn.game;

final class DelayedShowTask implements Runnable {

    final StageSetupTask parent;

    DelayedShowTask(StageSetupTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.splashScreen.fader.getColor().a = 0f;
        parent.splashScreen.stage.addActor(parent.splashScreen.fader);
        parent.splashScreen.fader.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
                com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(0.4f, com.badlogic.gdx.math.Interpolation.smooth),
                new ScreenSwitchAction(this)
        ));
    }

}

/*
 * Drives the ball screen through the headless harness. Each test starts the game past the splash,
 * then advances fixed 0.1 s frames and taps at stage coordinates. It checks the menu's animation
 * list, the orb's circular hit area, how the answer label scales its font, and what an empty
 * answer list shows.
 */
package com.fendanor.magicballreborn.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.fendanor.magicballreborn.platform.text.TextKey;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import org.junit.Test;

public class GameRulesTest extends HeadlessGame {

    @Test
    public void menuGlowsRunWhileTheMenuIsOpenAndAreDroppedOnceFinished() throws Exception {
        MagicBallScreen screen = startGame();
        openMenu(screen);
        render(30);
        // Thirty frames are 3 s of game time, and the list holds four entries while the menu stays
        // open.
        assertEquals(4, screen.animatedList.size);
        screen.closeMenu();
        render(30);
        // After a further 3 s with the menu closed, every entry has left the list.
        assertEquals(0, screen.animatedList.size);
    }

    @Test
    public void theOrbIsHitUpToTheEdgeOfItsCircle() throws Exception {
        MagicBallScreen screen = startGame();
        Actor orb = null;
        // The orb is found by type among the ball group's children. If none matches, orb stays
        // null and the first hit call throws.
        for (Actor actor : screen.ballGroup.getChildren()) {
            if (actor instanceof OrbButton) {
                orb = actor;
            }
        }
        // radius 0.4325 x 480 = 207.6 around the centre (240, 400)
        assertSame(orb, orb.hit(240f + 207.5f, 400f, true));
        assertSame(orb, orb.hit(240f, 400f - 207.5f, true));
        // 207.7 lies just past the 207.6 radius, so the same axis that hit at 207.5 now misses.
        assertNull(orb.hit(240f + 207.7f, 400f, true));
        // This point is sqrt(150² + 150²) ≈ 212.1 from the centre. It lies inside the orb's square
        // bounds but outside the circle, so the test is round, not rectangular.
        assertNull(orb.hit(240f + 150f, 400f + 150f, true));
    }

    @Test
    public void hintAndAnswersAreShrunkToHalfTheWidthAndShortOnesKeepTheirSize() throws Exception {
        // These stubs override the harness defaults because they run before startGame reads the
        // strings.
        when(host.getString(TextKey.HINT)).thenReturn("Shake the device or tap the magic ball");
        when(host.getStrings(TextKey.ANSWERS)).thenReturn(new String[] {"Concentrate and ask again"});
        MagicBallScreen screen = startGame();
        render(1);
        Label label = screen.answerLabel.label;
        assertTrue(label.getFontScaleX() < 1f);
        // The preferred width is about 240, half of the 480-pixel screen.
        assertEquals(240f, label.getPrefWidth(), 1f);

        render(15);
        // A tap at (240, 400) lands on the orb's centre, and the 8 frames give the answer time to
        // appear.
        tap(screen, 240, 400);
        render(8);
        assertEquals("Concentrate and ask again", label.getText().toString());
        assertEquals(240f, label.getPrefWidth(), 1f);

        render(15);
        // A two-letter answer already fits in half the width, so the scale must return to exactly
        // 1.
        screen.answers = Array.with("No");
        tap(screen, 240, 400);
        render(8);
        assertEquals(1f, label.getFontScaleX(), 0f);
    }

    @Test
    public void anEmptyAnswerListShowsNoText() throws Exception {
        when(host.getStrings(TextKey.ANSWERS)).thenReturn(new String[0]);
        MagicBallScreen screen = startGame();
        render(15);
        tap(screen, 240, 400);
        render(8);
        // With no answers to draw from, the label ends up with empty text after the tap.
        assertEquals("", screen.answerLabel.label.getText().toString());
    }
}

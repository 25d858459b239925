/*
 * Callback a ButtonActor calls after handing over its click sound.
 */
package com.fendanor.magicballreborn.ui;

public interface ButtonListener {
    void onClick();
}

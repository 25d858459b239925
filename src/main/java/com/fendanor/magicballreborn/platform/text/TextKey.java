package com.fendanor.magicballreborn.platform.text;

/**
 * Keys of the texts the host supplies.
 */
public enum TextKey {
    PROMPT,
    HINT,
    ANSWERS
}

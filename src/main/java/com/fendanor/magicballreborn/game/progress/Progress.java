/*
 * Contract for anything that reports how far it has got.
 */
package com.fendanor.magicballreborn.game.progress;

public interface Progress {

	float getProgress();

}

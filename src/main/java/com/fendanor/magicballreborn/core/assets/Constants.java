/*
 * Declares an empty final class with no fields or methods.
 */
package com.fendanor.magicballreborn.core.assets;

public final class Constants {}

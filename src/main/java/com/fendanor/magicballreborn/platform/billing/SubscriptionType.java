/*
 * Declares no constants, so no value of this type exists.
 */
package com.fendanor.magicballreborn.platform.billing;

public enum SubscriptionType {
}

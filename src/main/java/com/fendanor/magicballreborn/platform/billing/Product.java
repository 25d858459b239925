/*
 * The single purchasable item, passed to Services.purchase.
 */
package com.fendanor.magicballreborn.platform.billing;

public enum Product {
    DISABLE_ADS
}

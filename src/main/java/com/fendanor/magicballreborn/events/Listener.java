/*
 * Receives three billing event kinds (product, item type and subscription type) as separate
 * overloads, so implementers handle all three.
 */
package com.fendanor.magicballreborn.events;

import com.fendanor.magicballreborn.platform.billing.ItemType;
import com.fendanor.magicballreborn.platform.billing.Product;
import com.fendanor.magicballreborn.platform.billing.SubscriptionType;

public interface Listener {
    void onEvent(Product product);
    void onEvent(ItemType itemType);
    void onEvent(SubscriptionType subscriptionType);
}

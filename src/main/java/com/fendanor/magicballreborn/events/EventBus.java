/*
 * Fans billing events out to registered listeners: each onEvent overload forwards its argument to
 * every listener in the order they were added. Because the bus itself implements Listener, a
 * sender can treat it as a single listener. This class has no way to remove a listener.
 */
package com.fendanor.magicballreborn.events;

import com.fendanor.magicballreborn.platform.billing.ItemType;
import com.fendanor.magicballreborn.platform.billing.Product;
import com.fendanor.magicballreborn.platform.billing.SubscriptionType;
import com.badlogic.gdx.utils.Array;

/**
 * Simple EventBus for convenient communication between different objects.
 */
public final class EventBus implements Listener {
    /**
     * Static shared bus, set outside this class; StageSetupTask registers a PurchaseListener
     * through it.
     */
    public static EventBus instance;
    private final Array<Listener> queue = new Array<Listener>(0);
    private final Array<Listener> listeners = new Array<Listener>(0);
    private final Array<Listener> tempListeners = new Array<Listener>(0);

    @Override
    public void onEvent(final Product product) {
        for (final Listener subscriber : listeners) {
            subscriber.onEvent(product);
        }
    }

    @Override
    public void onEvent(final ItemType itemType) {
        for (final Listener subscriber : listeners) {
            subscriber.onEvent(itemType);
        }
    }

    @Override
    public void onEvent(final SubscriptionType subscriptionType) {
        for (final Listener subscriber : listeners) {
            subscriber.onEvent(subscriptionType);
        }
    }

    /**
     * @return true if {@code subscriber} was added, false if it was already added.
     */
    public boolean addListener(final Listener subscriber) {
        // The identity check (true) rejects only the same object; two distinct but equal listeners
        // are both added.
        if (!listeners.contains(subscriber, true)) {
            listeners.add(subscriber);
            return true;
        }
        return false;
    }
}

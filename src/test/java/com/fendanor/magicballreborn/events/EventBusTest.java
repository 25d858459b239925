/*
 * Checks EventBus registration and dispatch: adding a listener a second time returns false and
 * leaves it registered only once, and onEvent reaches each listener once, in the order they were
 * added.
 */
package com.fendanor.magicballreborn.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;

import com.fendanor.magicballreborn.platform.billing.Product;
import org.junit.Test;
import org.mockito.InOrder;

public class EventBusTest {

    @Test
    public void addsAListenerOnceAndDispatchesInTheOrderAdded() {
        EventBus bus = new EventBus();
        Listener first = mock(Listener.class);
        Listener second = mock(Listener.class);
        assertTrue(bus.addListener(first));
        assertTrue(bus.addListener(second));
        // The duplicate add is rejected, so first still receives exactly one event below.
        assertFalse(bus.addListener(first));
        bus.onEvent(Product.DISABLE_ADS);
        InOrder order = inOrder(first, second);
        order.verify(first).onEvent(Product.DISABLE_ADS);
        order.verify(second).onEvent(Product.DISABLE_ADS);
        order.verifyNoMoreInteractions();
    }
}

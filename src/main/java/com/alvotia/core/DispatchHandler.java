/*
 * Handles an AddressInfo by calling SessionCoordinator.finishPending on the stored coordinator,
 * then passing an OptOutUpdater for that address to postIfActive.
 */
package com.alvotia.core;

public class DispatchHandler
extends ParameterizedConsumer {
    public final SessionCoordinator dispatcher;

    public DispatchHandler(SessionCoordinator sessionCoordinator) {
        this.dispatcher = sessionCoordinator;
    }

    @Override
    public void accept(Object object) {
        AddressInfo addressInfo = (AddressInfo)object;
        SessionCoordinator.finishPending(this.dispatcher);
        this.dispatcher.postIfActive(new OptOutUpdater(this.dispatcher, addressInfo));
    }
}

/*
 * Holds one payment's data and serves as the callback given to TrackingDispatcher.runWhenReady.
 * onDone builds a TaskRunner on the GLOBAL executor with a single PaymentSendTask step and the
 * main log category as uncaught handler. onSuccess only logs a warning, and the other two
 * callbacks do nothing.
 */
package com.alvotia.core;

import com.alvotia.EventProperties;

import java.util.Set;

public class PaymentTask implements ResultCallback5 {

    public final String transactionId;
    /**
     * Raw Set; EventTracker passes a Set of TransactionAddress, or null when no addresses were
     * given.
     */
    public final Set addresses;
    public final EventProperties properties;

    public PaymentTask(String transactionId, Set addresses, EventProperties properties) {
        this.transactionId = transactionId;
        this.addresses = addresses;
        this.properties = properties;
    }

    @Override
    public void onSuccess() {
        CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
    }

    @Override
    public void onDone() {
        final TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        final TaskRunner.Builder withStep = builder.addStep(new PaymentSendTask(this));
        withStep.uncaughtHandler = LogCategories.mainCategory;
        withStep.build();
    }

    @Override
    public void onDoneWithMessage(String message) {
    }

    @Override
    public void onCancel() {
    }
}

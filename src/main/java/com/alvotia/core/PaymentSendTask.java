/*
 * Step that PaymentTask adds to its TaskRunner: it gets the device service from ServiceLocator and
 * passes the transaction ID, the address set (which may be null) and the properties to
 * reportAddresses.
 */
package com.alvotia.core;

public class PaymentSendTask extends AbstractVoidTask {

    public final PaymentTask paymentTask;

    public PaymentSendTask(PaymentTask paymentTask) {
        this.paymentTask = paymentTask;
    }

    @Override
    public void run() {
        final TransactionEventSink sink = ServiceLocator.getDeviceService();
        sink.reportAddresses(paymentTask.transactionId, paymentTask.addresses, paymentTask.properties);
    }
}

/*
 * Step that SignupTask adds to its TaskRunner: it gets the device service from ServiceLocator and
 * passes the signup ID, the possibly null Address and the properties to reportAddress.
 */
package com.alvotia.core;

public class SignupSendTask extends AbstractVoidTask {
        
    public final SignupTask signupTask;

    public SignupSendTask(SignupTask signupTask) {
        this.signupTask = signupTask;
    }

    @Override
    public void run() {
        final TransactionEventSink sink = ServiceLocator.getDeviceService();
        sink.reportAddress(signupTask.signupId, signupTask.address, signupTask.properties);
    }
}

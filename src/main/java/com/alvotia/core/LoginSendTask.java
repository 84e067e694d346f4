/*
 * Step that LoginTask adds to its TaskRunner: it gets the device service from ServiceLocator and
 * passes the login's account ID, login ID and properties to reportText.
 */
package com.alvotia.core;

public class LoginSendTask extends AbstractVoidTask {

    public final LoginTask loginTask;

    public LoginSendTask(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void run() {
        final TransactionEventSink sink = ServiceLocator.getDeviceService();
        sink.reportText(loginTask.accountId, loginTask.loginId, loginTask.properties);
    }
}

/*
 * Holds one login's data and serves as the callback given to TrackingDispatcher.runWhenReady.
 * onDone builds a TaskRunner on the GLOBAL executor with a single LoginSendTask step and the main
 * log category as uncaught handler. onSuccess only logs a warning, and the other two callbacks do
 * nothing.
 */
package com.alvotia.core;

import com.alvotia.EventProperties;

public class LoginTask implements ResultCallback5 {

    public final String accountId;
    public final String loginId;
    public final EventProperties properties;

    public LoginTask(String accountId, String loginId, EventProperties properties) {
        this.accountId = accountId;
        this.loginId = loginId;
        this.properties = properties;
    }

    @Override
    public void onSuccess() {
        CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
    }

    @Override
    public void onDone() {
        // A new runner is built on each call, so calling onDone twice sends the login twice.
        final TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        final TaskRunner.Builder withStep = builder.addStep(new LoginSendTask(this));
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

/*
 * Holds one signup's data and serves as the callback given to TrackingDispatcher.runWhenReady.
 * onDone builds a TaskRunner on the GLOBAL executor with a single SignupSendTask step and the main
 * log category as uncaught handler. onSuccess only logs a warning, and the other two callbacks do
 * nothing.
 */
package com.alvotia.core;

import android.location.Address;

import com.alvotia.EventProperties;

public class SignupTask implements ResultCallback5 {

    public final String signupId;
    /**
     * Null when a trackSignup overload without an address was used.
     */
    public final Address address;
    public final EventProperties properties;

    public SignupTask(String signupId, Address address, EventProperties properties) {
        this.signupId = signupId;
        this.address = address;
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
        final TaskRunner.Builder withStep = builder.addStep(new SignupSendTask(this));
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

/*
 * Play services task success listener. It hands the result back to its
 * ActivityTransitionController by posting a runner, built with this listener, to the controller's
 * callback host.
 */
package com.alvotia.core;

import com.google.android.gms.tasks.OnSuccessListener;

public class TaskSuccessListener2 implements OnSuccessListener<Void> {
    public final ActivityTransitionController owner;

    public TaskSuccessListener2(final ActivityTransitionController owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final Void aVoid) {
        // The host is read once into a local, so the null check and the post use the same
        // reference.
        final LooperHandler callbackHost = owner.callbackHost;
        if (callbackHost != null) {
            final PendingCallbackRunner runner = new PendingCallbackRunner(TaskSuccessListener2.this);
            // the callback is only delivered while the host is running
            callbackHost.post(runner);
        } else if (owner.listener != null) {
            final ActivityRecognitionListener recognitionListener = (ActivityRecognitionListener) owner.listener;
        }
    }
}

/*
 * Failure listener for activity-transition requests that reports the failure back through
 * controller.notifyUpdatesFailed. If the controller has a callbackHost, the notification is posted
 * there; otherwise it runs on the calling thread.
 */
package com.alvotia.core;

import com.google.android.gms.tasks.OnFailureListener;

public class TransitionFailureListener implements OnFailureListener {

    public final ActivityTransitionController controller;

    public TransitionFailureListener(ActivityTransitionController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onFailure(final Exception exception) {
        final LooperHandler looperHandler = this.controller.callbackHost;
        // callbackHost is read once into a local, so a later change to the field cannot split the
        // null check from its use.
        if (looperHandler != null) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    exception.getMessage();
                    int logLevel = ActivityTransitionController.NO_FLAGS;
                    controller.notifyUpdatesFailed();
                }
            };
            // Only posted while the handler is active.
            looperHandler.post(task);
        } else {
            // With no handler, the controller is notified synchronously on the task's callback
            // thread.
            exception.getMessage();
            controller.notifyUpdatesFailed();
        }
    }
    
}

/*
 * Runnable that reads the listener from its source's owner and, when one is set, casts it to
 * ActivityRecognitionListener; a listener of any other type makes run throw ClassCastException.
 */
package com.alvotia.core;

public class PendingCallbackRunner implements Runnable {
    public final TaskSuccessListener2 source;

    public PendingCallbackRunner(TaskSuccessListener2 source) {
        this.source = source;
    }

    @Override
    public void run() {
        ActivityTransitionController.TransitionCallback listener = source.owner.listener;
        if (listener != null) {
            // the cast only verifies the callback type
            ActivityRecognitionListener recognitionListener = (ActivityRecognitionListener) listener;
        }
    }
}

package com.alvotia.core;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Immutable FailureListener to notify callback of failures.
 */
public class FailureCallbackListener implements OnFailureListener {

    public final RequestCallback callback;

    public FailureCallbackListener(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        // Posts onError through the config state's handler when one is set
        if (callback.worker != null) {
            Runnable errorRunnable = new Runnable() {
                @Override
                public void run() {
                    callback.onError(
                            Status.ofCount(8));
                }
            };

            if (callback.worker.started) {
                callback.worker.handler.post(errorRunnable);
            }
        } else {
            callback.onError(Status.ofCount(8));
        }
    }
}

package com.alvotia.core;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The activity transition updates were registered: the answer goes to the controller's callback host
 * (ForwardingTask), or straight to its listener when there is no host.
 */
public class TransitionTask implements OnSuccessListener<Void> {
    public final ActivityTransitionController controller;

    public TransitionTask(ActivityTransitionController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Void result) {
        LooperHandler callbackHost = controller.callbackHost;
        if (callbackHost != null) {
            callbackHost.post(new ForwardingTask(this));
        } else {
            controller.notifySuccess();
        }
    }
}

package com.alvotia.core;

public class ForwardingTask implements Runnable {
    public final TransitionTask owner;

    public ForwardingTask(TransitionTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ActivityTransitionController.TransitionCallback listener = owner.controller.listener;
        if (listener != null) {
            ActivityRecognitionListener notification = (ActivityRecognitionListener) listener;
            notification.manager.postIfActive(new ClearCacheTask(notification));
        }
    }
}

package com.alvotia.core;

public class ActivityRecognitionListener implements ActivityTransitionController.TransitionCallback {

    public final ActivityRecognitionManager manager;

    public ActivityRecognitionListener(ActivityRecognitionManager manager) {
        this.manager = manager;
    }
}

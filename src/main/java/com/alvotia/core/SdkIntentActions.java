package com.alvotia.core;

/**
 * The actions that reach {@link LocationReceiver} besides the system ones: forwarded to the location controller, and
 * (the tracked ones) also recorded as wake-up events.
 */
public final class SdkIntentActions {

    public static String firstForwardedAction() {
        return FallbackStrings.geofenceTransitionAction();
    }

    public static String secondForwardedAction() {
        return FallbackStrings.activityRecognitionAction();
    }

    public static String thirdForwardedAction() {
        return FallbackStrings.activityTransitionAction();
    }

    public static String fourthForwardedAction() {
        return ReceiverActions.locationSchedulerAction();
    }

    public static String fifthForwardedAction() {
        return ReceiverActions.alarmReceiverAction();
    }

    public static String firstTrackedAction() {
        return FallbackStrings.visitsPredictorAction();
    }

    public static String secondTrackedAction() {
        return FallbackStrings.visitsPredictorRecoveryAction();
    }

    public static String thirdTrackedAction() {
        return FallbackStrings.locationRecoveryAction();
    }
}

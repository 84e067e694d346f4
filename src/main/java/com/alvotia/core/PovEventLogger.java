/*
 * Writes a log line when one of three named events completes or fails. The line names the matching
 * tracking call and the event's properties as a query string. Completions go to info and failures
 * to warning. Any other event name produces no output.
 */
package com.alvotia.core;

// Used to log the POV events, and some essential information, for debugging purposes.
public class PovEventLogger implements Callback {

    public final Tracker tracker;
    public final String eventName;
    public final Credential eventData;

    public PovEventLogger(Tracker sdk, String s, Credential data) {
        tracker = sdk;
        eventName = s;
        eventData = data;
    }

    @Override
    public void onComplete() {
        String eventName = this.eventName;
        Credential eventData = this.eventData;

        // When kind is null, the literal text "null" appears in the message instead of properties.
        String eventProperties = eventData.kind != null ? eventData.kind.toQueryString() : "null";

        String logMessage = null;

        // A switch on a String throws NullPointerException if eventName is null, so the name must
        // be set.
        switch (eventName) {
            case "pov_sign_up_event":
                // POV Sign Up Event successfully executed
                logMessage = "Successfully called trackSignupSent(), sending sign up event with properties: " + eventProperties;
                break;
            case "pov_transaction_event":
                // POV Payment Event successfully executed
                logMessage = "Successfully called trackPaymentSent(), sending payment event with properties: " + eventProperties;
                break;
            case "pov_login_event":
                // POV Login Event successfully executed
                logMessage = "Successfully called trackLoginSucceeded(), sending login event with properties: " + eventProperties;
                break;
        }

        // Names not covered by the switch leave logMessage null, so nothing is logged.
        if (logMessage != null) CoreUtils.logInfo(logMessage);
    }

    @Override
    public void onError(SdkException x) {
        String eventName = this.eventName;
        Credential eventData = this.eventData;

        // Built the same way as in onComplete; the SdkException itself does not appear in the
        // message.
        String eventProperties = eventData.kind != null ? eventData.kind.toQueryString() : "null";

        String logMessage = null;

        switch (eventName) {
            case "pov_sign_up_event":
                // POV Sign Up Event failed execution
                logMessage = "Call to trackSignupSent() failed to record a sign up with properties: " + eventProperties;
                break;
            case "pov_transaction_event":
                // Payment Event failed execution
                logMessage = "Call to trackPaymentSent() failed to record a payment with properties: " + eventProperties;
                break;
            case "pov_login_event":
                // POV Login Event failed execution
                logMessage = "Call to trackLoginSucceeded() failed to record a login with properties: " + eventProperties;
                break;
        }

        // The three failure messages are logged at warning level, while the same names on
        // completion are logged at info.
        if (logMessage != null) CoreUtils.logWarning(logMessage);
    }
}

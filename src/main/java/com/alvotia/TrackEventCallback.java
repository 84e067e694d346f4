/*
 * Handles the runWhenReady outcome for trackEvent. onDone builds a TaskRunner on the GLOBAL
 * executor with a TrackEventTask step that carries this callback. It registers, as the error step,
 * a task that writes the event line to logcat only when SessionInfo.enabled is set and the app is
 * debuggable. onSuccess only logs the initialization warning, while onCancel and onDoneWithMessage
 * do nothing.
 */
package com.alvotia;

import android.util.Log;

import com.alvotia.core.AbstractVoidTask;
import com.alvotia.core.ApiTypes;
import com.alvotia.core.CoreUtils;
import com.alvotia.core.AttributeMap;
import com.alvotia.core.LogCategories;
import com.alvotia.core.ResultCallback5;
import com.alvotia.core.SessionInfo;
import com.alvotia.core.TaskRunner;

public class TrackEventCallback implements ResultCallback5 {
    public final String eventName;
    public final EventProperties properties;

    public TrackEventCallback(String eventName, EventProperties properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    @Override
    public void onSuccess() {
        CoreUtils.logWarning("SDK initialization unsuccessful. Check the logs for more details.");
    }

    @Override
    public void onDone() {
        int flags = TaskRunner.DEFAULT_FLAGS;
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        TaskRunner.Builder trackBuilder = builder
                .addStep(new TrackEventTask(this))
                .setErrorStep(new AbstractVoidTask() {
                    @Override
                    public void run() {
                        // String concatenation prints a null properties object as text, so
                        // eventName "purchase" with null properties gives "Event logged
                        // successfully: purchase null".
                        final String message = "Event logged successfully: " + eventName + " " +
                                properties;

                        // isDebuggable may be null, so it is checked before unboxing to avoid a
                        // NullPointerException.
                        final Boolean isDebuggable = AttributeMap.isDebuggable();
                        if (SessionInfo.enabled && isDebuggable != null && isDebuggable) {
                            Log.i("Alvotia", message);
                        }
                    }
                });
        trackBuilder.uncaughtHandler = LogCategories.MAIN;
        trackBuilder.createRunner().start();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDoneWithMessage(String s) {

    }
}

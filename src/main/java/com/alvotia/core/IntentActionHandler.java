/*
 * Callback that handles a received Intent and releases a DelayedFinisher. onSuccess finishes at
 * once. onDone queues a task on a TaskRunner that maps the intent's action to a readable label,
 * posts it through EventTracker2.postEvent with the extras, then finishes. onCancel and
 * onDoneWithMessage do nothing.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentActionHandler implements ResultCallback5 {

    public final EventTracker2 receiver;
    public final Intent intent;
    public final Context context;
    public final DelayedFinisher callback;

    public IntentActionHandler(EventTracker2 receiver, Intent intent, Context context, DelayedFinisher callback) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // This outcome posts nothing for the intent; it only releases the finisher.
        callback.finishNow();
    }

    @Override
    public void onDone() {
        // The dispatch work is handed to a TaskRunner rather than run inline. finishNow is
        // therefore called from inside the task, after posting.
        AbstractVoidTask task = new AbstractVoidTask() {
            @Override
            public void run() {
                try {
                    // A null intent or a null action skips posting entirely, but the finally block
                    // still calls finishNow.
                    if (intent != null && intent.getAction() != null) {
                        String action = intent.getAction();
                        Bundle bundle = intent.getExtras();
                        // Each comparison picks one of two action names by RegionStore.isGlobal(),
                        // and both share the same suffix. For example, with isGlobal() true only
                        // the name starting "com.alvotia.core." matches. The same suffix under the
                        // other prefix falls through to the custom-action branch.
                        if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.ZB6QFY2T71HZ3D7XXHKA" : "com.inlocomedia.android.common.ZB6QFY2T71HZ3D7XXHKA")) {
                            EventTracker2.postEvent(receiver, context, action, "[Remote Config Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.8L74OZECJGZELMEXIVLN" : "com.inlocomedia.android.common.8L74OZECJGZELMEXIVLN")) {
                            EventTracker2.postEvent(receiver, context, action, "[Remote Config Retry Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.DNYNW94VYG9WGL12N8Z0" : "com.inlocomedia.android.common.DNYNW94VYG9WGL12N8Z0")) {
                            EventTracker2.postEvent(receiver, context, action, "[Error Notifier Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.6NH0GJ7LDZ1OZ3QB7IBO" : "com.inlocomedia.android.common.6NH0GJ7LDZ1OZ3QB7IBO")) {
                            EventTracker2.postEvent(receiver, context, action, "[Error Notifier Retry Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.1WWDRBGQB1DXFRHOHO6C" : "com.inlocomedia.android.common.1WWDRBGQB1DXFRHOHO6C")) {
                            EventTracker2.postEvent(receiver, context, action, "[Events Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.FQUWPCT6JTFCEWBRS9M2" : "com.inlocomedia.android.common.FQUWPCT6JTFCEWBRS9M2")) {
                            EventTracker2.postEvent(receiver, context, action, "[Events Retry Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.IDC6GL1SJLA3YKSHRLLS" : "com.inlocomedia.android.common.IDC6GL1SJLA3YKSHRLLS")) {
                            EventTracker2.postEvent(receiver, context, action, "[Critical Events Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.OJH6JZ4BW8PLVCMXLPFM" : "com.inlocomedia.android.common.OJH6JZ4BW8PLVCMXLPFM")) {
                            EventTracker2.postEvent(receiver, context, action, "[Critical Events Retry Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.2GDQQWW6GVZMEZ8Y4TIQ" : "com.inlocomedia.android.common.2GDQQWW6GVZMEZ8Y4TIQ")) {
                            EventTracker2.postEvent(receiver, context, action, "[Device Data Manager Request]", bundle);
                        } else if (action.equals(RegionStore.getInstance().isGlobal()
                                ? "com.alvotia.core.DNEH518RGEHWPI0HL5RC" : "com.inlocomedia.android.common.DNEH518RGEHWPI0HL5RC")) {
                            EventTracker2.postEvent(receiver, context, action, "[Device Data Manager Retry Request]", bundle);
                        } else {
                            // Any action not matched above is still posted, with the label
                            // "[Custom Action: " + action + "]". For example, action "foo" gets
                            // "[Custom Action: foo]".
                            EventTracker2.postEvent(receiver, context, action, "[Custom Action: " + action + "]", bundle);
                        }
                    }
                } catch (Throwable error) {
                    // Catching Throwable means even Errors from parsing or posting are logged
                    // under receiver.TAG instead of escaping the task.
                    EventBus2.getDeviceInfo().log(receiver.TAG, error, LogCategories.mainCategory);
                } finally {
                    // Runs on every path (match, no match, null intent or thrown error), so the
                    // finisher is always released once the task runs.
                    callback.finishNow();
                }
            }
        };
        // The runner is set to the GLOBAL executor, given this single step and mainCategory as its
        // uncaught handler, then started.
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.GLOBAL;
        TaskRunner.Builder configured = builder.addStep(task);
        configured.uncaughtHandler = LogCategories.mainCategory;
        configured.build().start();
    }

    /**
     * Neither the cancel outcome nor the message outcome calls finishNow.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onDoneWithMessage(String message) {
    }

}

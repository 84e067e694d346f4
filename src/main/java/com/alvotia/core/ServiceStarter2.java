/*
 * Callback that finishes a DelayedFinisher once broadcast work is over. onSuccess finishes at
 * once. onDone instead builds a task that processes the stored intent through
 * BroadcastEventHandler on the ALVOTIA_THREAD executor and finishes afterwards. onCancel and
 * onDoneWithMessage do nothing.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.Intent;

public class ServiceStarter2 implements ResultCallback5 {
    public final BroadcastEventHandler handler;
    public final Context context;
    public final Intent intent;
    public final DelayedFinisher finisher;

    public ServiceStarter2(BroadcastEventHandler handler, Context context, Intent intent, DelayedFinisher done) {
        this.handler = handler;
        this.context = context;
        this.intent = intent;
        this.finisher = done;
    }

    @Override
    public void onDone() {
        AbstractVoidTask task = new AbstractVoidTask() {
            @Override
            public void run() {
                // finishNow is reached both on the normal path and after an error has been
                // reported, so the finisher is released either way.
                try {
                    BroadcastEventHandler.handleIntent(ServiceStarter2.this.handler, ServiceStarter2.this.context, ServiceStarter2.this.intent);
                } catch (Throwable error) {
                    try {
                        ServiceStarter2.this.handler.uncaughtException(Thread.currentThread(), error);
                    } catch (Throwable handlerError) {
                        ServiceStarter2.this.finisher.finishNow();
                        throw handlerError;
                    }

                }
                ServiceStarter2.this.finisher.finishNow();
            }
        };

        // The runner is given the ALVOTIA_THREAD executor, the single task step and
        // LocationCategories.main as the handler for errors that escape the task.
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.ALVOTIA_THREAD;
        TaskRunner.Builder withSteps = builder.addStep(task);
        withSteps.uncaughtHandler = LocationCategories.main;
        withSteps.build();
    }

    @Override
    public void onSuccess() {
        this.finisher.finishNow();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDoneWithMessage(String message) {
    }
}

package com.alvotia.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

public class LocationJobService extends JobService {
    private static final String TAG = CoreUtils.buildTag(LocationJobService.class);
    private static boolean running = false;
    private EventDispatcher eventStream;
    private EventLogger errorNotifier;

    public LocationJobService() {
    }

    public static boolean isJobServiceRunning() {
        return running;
    }

    private static void postToAlvotiaThread(AbstractVoidTask task) {
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.ALVOTIA_THREAD;
        builder.addStep(task).build().start();
    }

    private void uncaughtException(Throwable error, JobParameters params) {
        try {
            EventDispatcher eventStream = this.eventStream;
            if (eventStream != null) {
                eventStream.dispatch(new SessionEndEvent());
            } else {
                this.jobFinished(params, false);
            }

            this.errorNotifier.log(TAG, error, LocationCategories.location);
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        if (!SdkState.enabled.get()) {
            return false;
        } else {
            AbstractVoidTask task = new AbstractVoidTask() {
                @Override
                public void run() {
                    try {
                        Context appContext = LocationJobService.this.getApplicationContext();
                        RegionStore.getInstance().initialize(appContext);
                        LocationJobService.running = true;
                        LocationJobService.this.eventStream = EventBus2.getDispatcherService();
                        LocationJobService.this.errorNotifier = EventBus2.getDeviceInfo();
                        CoreUtils.sendServiceStartedBroadcast(appContext);
                        LocationJobService.this.eventStream.dispatch(new EmptyPayload());
                        ServiceLocator.getStorageService().trackEvent(SdkUtils.getFallbackToken(), null);
                    } catch (Throwable error) {
                        LocationJobService.this.uncaughtException(error, params);
                    }

                }
            };
            postToAlvotiaThread(task);
            return true;
        }
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        if (!SdkState.enabled.get()) {
            return false;
        } else {
            AbstractVoidTask task = new AbstractVoidTask() {
                @Override
                public void run() {
                    try {
                        CoreUtils.sendServiceStoppedBroadcast(LocationJobService.this.getApplicationContext());
                        LocationJobService.this.eventStream.dispatch(new SessionEndEvent());
                        LocationJobService.running = false;
                    } catch (Throwable error) {
                        LocationJobService.this.uncaughtException(error, params);
                    }

                }
            };
            postToAlvotiaThread(task);
            return false;
        }
    }
}

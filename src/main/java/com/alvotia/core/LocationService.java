package com.alvotia.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class LocationService extends Service {
    private static final String TAG = CoreUtils.buildTag(LocationService.class);
    private EventDispatcher eventStream;

    public LocationService() {
    }

    private static void postToAlvotiaThread(Converter task) {
        TaskRunner.Builder builder = new TaskRunner.Builder();
        builder.executor = ApiTypes.ALVOTIA_THREAD;
        builder.addStep(task).build().start();
    }

    private void uncaughtException(Throwable error) {
        try {
            EventDispatcher eventStream = this.eventStream;
            if (eventStream != null) {
                eventStream.dispatch(new SessionEndEvent());
            } else {
                this.stopSelf();
            }

            EventBus2.getDeviceInfo().log(TAG, error, LocationCategories.location);
        } catch (Throwable e) {
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!SdkState.enabled.get()) {
            this.stopSelf();
        } else {
            AbstractVoidTask task = new AbstractVoidTask() {
                @Override
                public void run() {
                    try {
                        Context appContext = LocationService.this.getApplicationContext();
                        RegionStore.getInstance().initialize(appContext);
                        LocationService.this.eventStream = EventBus2.getDispatcherService();
                        CoreUtils.sendServiceStartedBroadcast(appContext);
                        LocationService.this.eventStream.dispatch(new EmptyPayload());
                    } catch (Throwable error) {
                        LocationService.this.uncaughtException(error);
                    }

                }
            };
            postToAlvotiaThread(task);
        }
    }

    @Override
    public void onDestroy() {
        if (!SdkState.enabled.get()) return;

        AbstractVoidTask task = new AbstractVoidTask() {
            @Override
            public void run() {
                try {
                    CoreUtils.sendServiceStoppedBroadcast(LocationService.this.getApplicationContext());
                    LocationService.this.eventStream.dispatch(new SessionEndEvent());
                } catch (Throwable error) {
                    LocationService.this.uncaughtException(error);
                }

            }
        };
        postToAlvotiaThread(task);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        if (!SdkState.enabled.get()) {
            this.stopSelf();
            return 2;
        } else {
            AbstractVoidTask task = new AbstractVoidTask() {
                @Override
                public void run() {
                    try {
                        if (LocationCategories.location.isEnabled()) {
                            CoreUtils.setApplicationContext(LocationService.this.getApplicationContext());
                            if (intent != null) {
                                String key = intent.getAction();
                                if (key != null) {
                                    ServiceLocator.getStorageService().trackEvent(key, intent.getExtras());
                                }
                            }
                        } else {
                            LocationService.this.eventStream.dispatch(new SessionEndEvent());
                            LocationService.this.stopSelf();
                        }
                    } catch (Throwable error) {
                        LocationService.this.uncaughtException(error);
                    }

                }
            };
            postToAlvotiaThread(task);
            return 2;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.alvotia.core;

import android.content.Context;

/**
 * Runs when the SDK is disabled: each registered SDK module tears down what it left scheduled in the system
 * (geofences, activity updates, jobs and alarms) and stops, then its manifest components are disabled so that
 * nothing wakes the SDK up again; last the databases the modules name are deleted.
 */
public class FlushTask extends AbstractVoidTask {

    public final Context context;

    static {
        CoreUtils.buildTag(FlushTask.class);
    }

    public FlushTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        PackageSource packageSource = new PackageInspector(context, SingletonHolder.getInstance());
        for (SdkModule module : ProviderRegistry.getInstance().providers.values()) {
            try {
                module.getSettings().start(context);
            } catch (Throwable t) {
                CoreUtils.logWarningWithThrowable("Could not stop the " + module.getName() + " module", t);
            }
            for (String className : module.getServiceClasses()) {
                try {
                    packageSource.setComponentState(false, Class.forName(className));
                } catch (Throwable ignored) {
                    // the component is not part of this build
                }
            }
        }
        new DatabaseCleaner(context).clearDatabases();
        CoreUtils.logInfo("Alvotia SDK disabled");
    }
}

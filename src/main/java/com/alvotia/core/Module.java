package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Module {
    static {
        CoreUtils.buildTag(Module.class);
    }

    public final Object initLock = new Object();
    public final Object startLock = new Object();

    public final AtomicBoolean isEnabled = new AtomicBoolean(true);
    public final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public final AtomicBoolean isStarted = new AtomicBoolean(false);

    public final String moduleName;
    public final List<Module> dependencies;

    public Module(String moduleName, Module... dependencyArray) {
        this.moduleName = moduleName;
        this.dependencies = Arrays.asList(dependencyArray);
    }

    public void initialize(Context context, AlvotiaOptions options) {
        try {
            if (!needsInit()) {
                return;
            }

            onPreInit();

            LinkedHashSet<Module> initOrder = new LinkedHashSet<>();
            collectInitOrder(initOrder, new HashSet<Module>());

            for (Module module : initOrder) {
                synchronized (module.initLock) {
                    try {
                        if (module.isEnabled() && !module.isInitialized.get()) {
                            module.onInit(context, options);
                            module.isInitialized.set(true);
                        }
                    } catch (Throwable e) {
                        module.disable();
                        module.logInitError(e);
                    }
                }
            }

            onPostInit();

            // Each module's start step runs in a separate task once post-init is done.
            int runnerState = TaskRunner.DEFAULT_FLAGS;
            TaskRunner.Builder builder = new TaskRunner.Builder();
            builder.executor = ApiTypes.GLOBAL;
            builder.addStep(new AbstractVoidTask() {
                @Override
                public void run() {
                    for (Module module : initOrder) {
                        synchronized (module.startLock) {
                            try {
                                if (module.isEnabled() && !module.isStarted.get()) {
                                    module.onStart(context, options);
                                    module.isStarted.set(true);
                                }
                            } catch (Throwable e) {
                                module.disable();
                                module.logInitError(e);
                            }
                        }
                    }

                    Module.this.onPostStart();
                }
            }).build();
        } catch (Throwable e) {
            disable();
            logInitError(e);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public final boolean needsInit() {
        return (!isInitialized.get() || !isStarted.get()) && isEnabled();
    }

    /*
     * Lifecycle methods
     */

    public void onPreInit() {
        // Noop
    }

    public void onInit(Context context, AlvotiaOptions options) {
        // Noop
    }

    public void onPostInit() {
        // Noop
    }

    public void onStart(Context context, AlvotiaOptions options) {
        // Noop
    }

    public void onPostStart() {
        // Noop
    }

    public void disable() { isEnabled.set(false); }

    public boolean isEnabled() { return isEnabled.get(); }

    public void logInitError(Throwable error) {
        CoreUtils.logError("Module " + moduleName + " failed to initialize. "
                + "Error: " + error.getLocalizedMessage());
    }

    public final void collectInitOrder(LinkedHashSet<Module> initOrder,
            HashSet<Module> visited) {
        visited.add(this);

        for (Module module : dependencies) {
            if (!visited.contains(module)) {
                module.collectInitOrder(initOrder, visited);
            }
        }

        if (needsInit()) {
            initOrder.add(this);
        }
    }
}

/*
 * Runnable that computes a new SettingsConfig for an UpdateTarget and applies it. Without
 * fromSettings it derives level bounds from the target's last settings. With fromSettings it reads
 * a record from the target's source and converts it, skipping apply when nothing is read.
 */
package com.alvotia.core;

public class StateUpdater implements Runnable {
    public final UpdateTarget target;
    public final boolean fromSettings;

    public StateUpdater(UpdateTarget configurator, boolean fromSettings) {
        this.target = configurator;
        this.fromSettings = fromSettings;
    }

    @Override
    public void run() {
        SettingsConfig config;
        if (!this.fromSettings) {
            SettingsConfig last = this.target.lastSettings;
            int minLevel;
            if (last != null) {
                minLevel = last.minLevel;
            } else {
                minLevel = 1;
            }

            int maxLevel;
            // Bounds rule: a minimum of 1 gives a maximum of 5, and any other minimum gives 7. For
            // example, last.minLevel 3 yields 3 to 7, and no last settings yields 1 to 5.
            if (minLevel != 1) {
                maxLevel = 7;
            } else {
                maxLevel = 5;
                minLevel = 1;
            }

            SettingsConfig fresh = new SettingsConfig();
            fresh.minLevel = minLevel;
            fresh.maxLevel = maxLevel;
            config = fresh;
        } else {
            // The cast requires the target's source to be a RecordSource; any other type throws
            // ClassCastException here.
            ParsedRecord record = ((RecordSource) this.target.source).read();
            if (record != null) {
                config = this.target.convert(record);
            } else {
                config = null;
            }
        }

        if (config != null) {
            this.target.apply(config);
        }

    }
}

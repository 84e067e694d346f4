/*
 * Runnable that, when RegionStore holds a non-null region source, calls ConfigSetter's reset and
 * resetTo on the stored context; a null region source makes it do nothing.
 */
package com.alvotia.core;

import android.content.Context;

public class ConfigResetTask implements Runnable {

    public final Context context;

    public ConfigResetTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String regionSource = RegionStore.getInstance().getRegionSource();
        if (regionSource != null) {
            if (regionSource.equals("")) {
                ConfigSetter.reset(context,"");
                ConfigSetter.resetTo(context,"",  "");
            } else {
                ConfigSetter.reset(context,"");
                ConfigSetter.resetTo(context,"",  "");
            }
        }
    }
}

package com.alvotia.core;

import android.content.Context;

import com.alvotia.AlvotiaOptions;

/**
 * The "Common - Configuration" module: applies each configuration received (subscribes the configuration handler).
 */
public class ConfigLogCategory extends LogCategories.LogCategory {

    public ConfigLogCategory(String name, LogCategories.LogCategory... dependencies) {
        super(name, dependencies);
    }

    @Override
    public void onInit(Context context, AlvotiaOptions options) {
        Callback5 collector;
        try {
            collector = EventBus2.getComponentRegistry().getCollector();
        } catch (NullPointerException e) {
            collector = EventBus2.createStubProxy(Callback5.class);
        }
        collector.execute();
    }
}

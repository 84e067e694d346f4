package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored visit configuration: the pipeline size and the configuration items of each of the five item groups
 * (see {@link PredictionStore#getConfig()}).
 */
public class Config {

    public static final int GROUP_COUNT = 5;

    public final int pipelineSize;
    public final List<List<ConfigItem>> groups;

    public Config(int pipelineSize) {
        this.pipelineSize = pipelineSize;
        this.groups = new ArrayList<>();
        for (int i = 0; i < GROUP_COUNT; i++) {
            groups.add(new ArrayList<ConfigItem>());
        }
    }

    public List<ConfigItem> getItems(int group) {
        return groups.get(group);
    }

    public void setItems(int group, List<ConfigItem> items) {
        groups.set(group, items != null ? items : new ArrayList<ConfigItem>());
    }
}

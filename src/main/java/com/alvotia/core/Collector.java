package com.alvotia.core;

import java.util.List;

public interface Collector {
    List<Battery> getEntries();

    Integer getId();

    void collect();
}

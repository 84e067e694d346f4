package com.alvotia.core;

public interface DataSource {
    public TelephonyInfo getSource();

    public String getId();
}

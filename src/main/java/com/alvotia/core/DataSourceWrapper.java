package com.alvotia.core;

public class DataSourceWrapper implements Marker7 {

    public final Session provider;

    public DataSourceWrapper(final Session context) {
        provider = context;
    }

}

package com.alvotia.core;

import android.bluetooth.le.ScanCallback;

public class ScanCallbackWrapper extends ScanCallback
{
    public ScanCallback delegate;

    public ScanCallbackWrapper()
    {
    }

    public void setDelegate(ScanCallback delegate)
    {
        this.delegate = delegate;
    }
}

/*
 * Relays every ScanCallback event to a replaceable delegate and drops it while no delegate is set.
 * The wrapper object stays the same while setDelegate swaps the receiver, so results, batches and
 * failures go to whichever delegate is current when each arrives.
 */
package com.alvotia.core;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.List;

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

    @Override
    public void onScanResult(int callbackType, ScanResult result)
    {
        if (delegate != null)
        {
            delegate.onScanResult(callbackType, result);
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results)
    {
        if (delegate != null)
        {
            delegate.onBatchScanResults(results);
        }
    }

    @Override
    public void onScanFailed(int errorCode)
    {
        if (delegate != null)
        {
            delegate.onScanFailed(errorCode);
        }
    }
}

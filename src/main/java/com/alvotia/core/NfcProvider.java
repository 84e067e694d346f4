package com.alvotia.core;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * Tells whether the device has NFC and whether it is on.
 */
public class NfcProvider implements Marker10 {

    public final Context context;

    static {
        CoreUtils.buildTag(NfcProvider.class);
    }

    public NfcProvider(Context context) {
        this.context = context;
    }

    /**
     * Whether NFC is on, or null when the device has no NFC.
     */
    public Boolean isNfcEnabled() {
        try {
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
            return adapter != null ? Boolean.valueOf(adapter.isEnabled()) : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}

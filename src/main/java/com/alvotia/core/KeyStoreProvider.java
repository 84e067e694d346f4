/*
 * Records the application context, then looks up the "AndroidKeyStore" KeyStore and keeps it in
 * keyStore, or null if the lookup fails. Callers must check for null, and the store is not loaded
 * here.
 */
package com.alvotia.core;

import android.content.Context;

import java.security.KeyStore;
import java.security.KeyStoreException;

public class KeyStoreProvider implements KeyStoreHolder
{
    public final KeyStore keyStore;

    static
    {
        // Runs CoreUtils.buildTag once, when the class is initialized, and does not keep the
        // result.
        CoreUtils.buildTag(KeyStoreProvider.class);
    }

    public KeyStoreProvider(Context context)
    {
        CoreUtils.setApplicationContext(context);
        KeyStore localKeyStore;
        try
        {
            localKeyStore = KeyStore.getInstance("AndroidKeyStore");
        }
        catch (KeyStoreException e)
        {
            localKeyStore = null;
        }
        this.keyStore = localKeyStore;
    }
}

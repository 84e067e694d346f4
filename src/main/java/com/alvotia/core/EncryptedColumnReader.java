/*
 * An EventDatabase variant that decrypts string columns on read and encrypts JSON on write through
 * CryptoUtil, leaving the rest of the database behaviour to the base class.
 */
package com.alvotia.core;

import android.database.Cursor;

import java.security.GeneralSecurityException;

import org.json.JSONObject;

public class EncryptedColumnReader extends EventDatabase
{

    public EncryptedColumnReader(final com.alvotia.core.EncryptedColumnReader.Builder builder)
    {
    super((com.alvotia.core.EventDatabase.Builder) (builder));
    }

    @Override
    public String getStringOrNull(int i, Cursor cursor) throws GeneralSecurityException {
        String s = null;
        if (i > -1) {
            s = cursor.getString(i);
        }
        return s != null ? CryptoUtil.decrypt(s) : null;
    }

    @Override
    public String toJsonString(JSONObject jsonobject) throws GeneralSecurityException {
        return CryptoUtil.encryptSecure(jsonobject.toString());
    }


    public static class Builder
        extends EventDatabase.Builder
    {

        public Builder()
        {
        }
    }
}

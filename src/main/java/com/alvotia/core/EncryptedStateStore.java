/*
 * Specializes PersistentStateStore so that stored JSON is encrypted on write and decrypted on
 * read, using CryptoUtil in both directions; its Builder produces this subclass.
 */
package com.alvotia.core;

import android.database.Cursor;

import java.security.GeneralSecurityException;

import org.json.JSONObject;

public class EncryptedStateStore extends PersistentStateStore {

    public EncryptedStateStore(Builder builder) {
        super(builder);
    }

    @Override
    public String serialize(final JSONObject serializable) throws GeneralSecurityException {
        return CryptoUtil.encryptSecure(serializable.toString());
    }

    /**
     * Returns null when the column index is -1, which Cursor reports for a missing column, or when
     * the stored value is null; otherwise it decrypts the text.
     */
    @Override
    public String readColumn(final int columnIndex, final Cursor cursor) throws GeneralSecurityException {
        String result = null;

        if (columnIndex > -1) {
            final String raw = cursor.getString(columnIndex);
            if (raw != null) {
                result = CryptoUtil.decrypt(raw);
            }
        }

        return result;
    }

    public static class Builder extends StoreBuilder {
        @Override
        public PersistentStateStore build() {
            return new EncryptedStateStore(this);
        }
    }
}

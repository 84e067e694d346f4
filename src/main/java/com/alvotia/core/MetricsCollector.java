package com.alvotia.core;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Tells how often the biometrics enrolled on the device changed: it keeps a key in the Android key store that the
 * system invalidates when a biometric is enrolled, and counts each invalidation (kept in the biometry prefs) with
 * the time it was seen.
 */
public class MetricsCollector implements CollectorCallback {

    public static final String KEY_ALIAS = "com.alvotia.core.biometry.key";
    public static final String CHANGE_COUNT = "biometry_change_count";
    public static final String LAST_CHANGE = "biometry_last_change";

    public final Context context;
    public final BiometryInfoDbLocator biometryInfoDbLocator;
    public final KeyStoreHolder tracker;
    public final Clock clock;
    public final KeyValueStore keyValueStore;

    static {
        CoreUtils.buildTag(MetricsCollector.class);
    }

    public MetricsCollector(Builder builder) {
        this.context = builder.context;
        this.biometryInfoDbLocator = builder.biometryInfoDbLocator;
        this.tracker = builder.tracker;
        this.clock = builder.clock;
        this.keyValueStore = builder.keyValueStore;
    }

    @Override
    public synchronized CacheKey4 getState() {
        PrefsManager.PrefsEditor prefs = biometryInfoDbLocator.getBiometryInfoDb();
        int changes = prefs != null ? prefs.getInt(CHANGE_COUNT, 0) : 0;
        long lastChange = prefs != null ? prefs.getLong(LAST_CHANGE, 0L) : 0L;
        if (hasBiometricChanged() && prefs != null) {
            changes++;
            lastChange = clock.now();
            prefs.putInt(CHANGE_COUNT, changes).putLong(LAST_CHANGE, lastChange).commit();
        }
        return new CacheKey4(changes, lastChange);
    }

    @Override
    public synchronized void dispose() {
        // the key stays in the key store, so a change made while the SDK is stopped is still seen
    }

    /**
     * Checks the key; when the system invalidated it, a new one is made and true is returned.
     */
    public final boolean hasBiometricChanged() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !(tracker instanceof KeyStoreProvider)) {
            return false;
        }
        KeyStore keyStore = ((KeyStoreProvider) tracker).keyStore;
        if (keyStore == null) {
            return false;
        }
        try {
            keyStore.load(null);
            Key key = keyStore.getKey(KEY_ALIAS, null);
            if (key == null) {
                createKey();
                return false;
            }
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return false;
        } catch (KeyPermanentlyInvalidatedException e) {
            try {
                keyStore.deleteEntry(KEY_ALIAS);
                createKey();
            } catch (Throwable ignored) {
                // a new key is made on the next check
            }
            return true;
        } catch (Throwable ignored) {
            // no key store, no secure lock screen or no biometrics: nothing to tell
            return false;
        }
    }

    public final void createKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)
                .build());
        generator.generateKey();
    }

    public static class Builder {
        public Context context;
        public BiometryInfoDbLocator biometryInfoDbLocator;
        public KeyStoreHolder tracker;
        public Clock clock;
        public KeyValueStore keyValueStore;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBiometryInfoDbLocator(BiometryInfoDbLocator biometryInfoDbLocator) {
            this.biometryInfoDbLocator = biometryInfoDbLocator;
            return this;
        }

        public Builder setTracker(KeyStoreHolder tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setKeyValueStore(KeyValueStore keyValueStore) {
            this.keyValueStore = keyValueStore;
            return this;
        }

        public MetricsCollector build() {
            return new MetricsCollector(this);
        }
    }
}

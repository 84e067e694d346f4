package com.alvotia.core;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class ItemConverter implements Observer3 {

    public static final String TAG = CoreUtils.buildTag(ItemConverter.class);

    public final PackageSource cipher;
    public final EventLogger store;

    public ItemConverter(Builder builder) {
        CoreUtils.setApplicationContext(Builder.getContext(builder));
        this.store = Builder.getStore(builder);
        this.cipher = Builder.getCipher(builder);
    }

    public final List<EventKey> convert(List<PackageDetails> packagesDetails) throws GeneralSecurityException {
        List<EventKey> installedApps = new ArrayList<>();
        for (PackageDetails packageDetails : packagesDetails) {
            EventKey cachedEventKey = new EventKey.Builder()
                    .setName(packageDetails.packageName != null ?
                            CryptoUtil.encrypt(packageDetails.packageName) : null)
                    .setValue(packageDetails.versionName != null ?
                            CryptoUtil.encrypt(packageDetails.versionName) : null)
                    .setCreatedAt(packageDetails.versionCode)
                    .setUpdatedAt(packageDetails.lastUpdateTime)
                    .build();

            installedApps.add(cachedEventKey);
        }

        return installedApps;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Context context;
        public EventLogger store;
        public PackageSource cipher;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStore(EventLogger store) {
            this.store = store;
            return this;
        }

        public Builder setCipher(PackageSource cipher) {
            this.cipher = cipher;
            return this;
        }

        public ItemConverter build() {
            return new ItemConverter(this);
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static EventLogger getStore(Builder builder) {
            return builder.store;
        }

        public static PackageSource getCipher(Builder builder) {
            return builder.cipher;
        }
    }
}

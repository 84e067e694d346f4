/*
 * Decides whether location collection is enabled and active, from three flags set once through a
 * Builder. An override, when non-null, wins over the base enabled flag, and being active also
 * needs backgroundAllowed. setEnabled records a new override, then starts or flushes the storage
 * service from ServiceLocator. Which one depends on the resulting state and on whether the event
 * bus request queue reports it is required. The atomic fields let these flags be read and set from
 * several threads without extra locking.
 */
package com.alvotia.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class LocationCollectionState implements Switchable {
    private static final String TAG = CoreUtils.buildTag(LocationCollectionState.class);
    public AtomicBoolean collectionEnabled;

    /**
     * Null means no override, and isEnabled then falls back to collectionEnabled.
     */
    public AtomicReference<Boolean> override;

    public AtomicBoolean backgroundAllowed;


    public LocationCollectionState(Builder builder) {
        // A null builder value defaults to true, so an empty builder gives a state that is enabled
        // and allows background. For example, setCollectionEnabled(false) with no override makes
        // isEnabled return false.
        boolean collectionEnabled = Builder.getCollectionEnabled(builder) != null ? Builder.getCollectionEnabled(builder) : true;
        this.collectionEnabled = new AtomicBoolean(collectionEnabled);

        override = new AtomicReference<>(Builder.getOverride(builder));

        boolean backgroundAllowed = Builder.getBackgroundAllowed(builder) != null ? Builder.getBackgroundAllowed(builder) : true;
        this.backgroundAllowed = new AtomicBoolean(backgroundAllowed);

    }

    @Override
    public boolean isEnabled() {
        Boolean overrideValue = override.get();
        if (overrideValue != null) {
            return overrideValue;
        }

        return collectionEnabled.get();
    }

    @Override
    public boolean isActive() {
        return isEnabled() && backgroundAllowed.get();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The override is set before the check, so isActive below already sees the new value. From
        // then on the base collectionEnabled flag no longer affects isEnabled.
        override.set(enabled);

        if (EventBus2.getRequestQueue().isRequired() && isActive()) {
            final AnalyticsSink storageService = ServiceLocator.getStorageService();
            storageService.start();
            storageService.setUserId("location_collection_enabled");
        } else {
            ServiceLocator.getStorageService().flush();
        }
    }

    public static class Builder {
        public Boolean collectionEnabled;

        public Boolean override;

        public Boolean backgroundAllowed;

        public static Boolean getCollectionEnabled(Builder builder) {
            return builder.collectionEnabled;
        }

        public static Boolean getOverride(Builder builder) {
            return builder.override;
        }

        public static Boolean getBackgroundAllowed(Builder builder) {
            return builder.backgroundAllowed;
        }

        public Builder setCollectionEnabled(Boolean builder) {
            collectionEnabled = builder;
            return this;
        }

        public Builder setOverride(Boolean builder) {
            override = builder;
            return this;
        }

        public Builder setBackgroundAllowed(Boolean build) {
            this.backgroundAllowed = build;
            return this;
        }

        public LocationCollectionState build() {
            return new LocationCollectionState(this);
        }
    }
}

/*
 * Describes the location module to the SDK as fixed metadata. It supplies its name, display name,
 * a shared settings object, the service component class names and the storage names. Every getter
 * returns the same static value on each call.
 */
package com.alvotia.core;

import java.util.Arrays;
import java.util.List;

public class LocationSdkModule implements SdkModule {

    public static final DefaultSettings defaultSettings = new DefaultSettings();
    /**
     * Each name is picked by the region check when the class is loaded, so a later region change
     * does not alter this list.
     */
    public static final List<String> storageNames = Arrays.asList(
            RegionStore.getInstance().isGlobal() ? "alvotia_byyuif" : "inlocomedia_byyuif",
            RegionStore.getInstance().isGlobal() ? "AlvotiaVisitsStorageDB" : "InLocoVisitsStorageDB");
    /**
     * Components are listed by fully qualified name as plain strings, so renaming or moving any of
     * these classes needs a matching edit here.
     */
    public static final List<String> serviceClasses = Arrays.asList(
        "com.alvotia.core.LocationService",
        "com.alvotia.core.LocationJobService",
        "com.alvotia.core.LocationReceiverJobService",
        "com.alvotia.core.LocationReceiver"
    );

    @Override
    public String getName() {
        return "location";
    }

    @Override
    public String getSdkName() {
        return "Acme Geo Kit";
    }

    @Override
    public SdkInitializer2 getSettings() {
        return defaultSettings;
    }

    @Override
    public List<String> getServiceClasses() {
        return serviceClasses;
    }

    @Override
    public List<String> getDatabaseNames() {
        return storageNames;
    }

}

/*
 * Stores a map of serializable properties as one JSON string under the key "properties" in a
 * preferences file, and reads it back. The file is chosen by region through getRegistry, and a
 * stored value that cannot be parsed is dropped when loading.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class PropertiesStore implements PropertiesSource {

    @Override
    public HashMap<String, Serializable> loadProperties() {
        // Returns null both when nothing is stored and when parsing fails; on failure the entry is
        // also removed, so later loads do not hit the same bad value.
        try {
            String serializedProperties = getRegistry().getString("properties");

            if (serializedProperties != null) {
                JSONObject jsonProperties = new JSONObject(serializedProperties);
                return AttributeMap.toMap(jsonProperties);
            }
        } catch (Exception e) {
            getRegistry().remove2("properties").commit();
        }

        return null;
    }

    @Override
    public void saveProperties(HashMap<String, Serializable> properties) {
        // A null map clears the stored entry, so saving null and then loading returns null.
        if (properties != null) {
            JSONObject jsonObject = AttributeMap.mapToJson(properties);
            String serializedProperties = jsonObject.toString();
            getRegistry().putString("properties", serializedProperties).commit();
        } else {
            getRegistry().remove2("properties").commit();
        }
    }

    /**
     * Opens one of two preferences files, depending on whether RegionStore reports a global
     * region. The fallback ternary picks the same name for the same region value, so the retry
     * opens a different file only if the region answer changes between the two calls; a second
     * exception is not caught.
     */
    public final PrefsManager.PrefsEditor getRegistry() {
        try {
            PrefsManager.PrefsEditor rawRegistry = PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs(RegionStore.getInstance().isGlobal()
                            ? "com.alvotia.core.core.registration.properties.PropertiesRegistry"
                            : "com.inlocomedia.android.common.core.registration.properties.PropertiesRegistry");
            return rawRegistry;
        } catch (IllegalArgumentException e) {
            PrefsManager.PrefsEditor rawRegistry = PrefsManager.getInstance(CoreUtils.appContext)
                    .openPrefs(!RegionStore.getInstance().isGlobal()
                            ? "com.inlocomedia.android.common.core.registration.properties.PropertiesRegistry"
                            : "com.alvotia.core.core.registration.properties.PropertiesRegistry");
            return rawRegistry;
        }
    }
}

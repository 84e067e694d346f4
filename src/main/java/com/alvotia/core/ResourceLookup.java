/*
 * Looks up Android resources by name in the calling app's own package. hasResource reports whether
 * a name and type resolve to an identifier, and resolveResources reads bool and string values for
 * a map of names to types.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ResourceLookup {
    public static final AtomicReference<ResourceLookup> instanceRef = new AtomicReference<>();

    /**
     * Lazily creates the shared instance. compareAndSet lets only the first of racing threads
     * install its object, and every caller then returns that one.
     */
    public static ResourceLookup getInstance() {
        ResourceLookup serviceLocator = instanceRef.get();
        if (serviceLocator == null) {
            instanceRef.compareAndSet(null, new ResourceLookup());
            return instanceRef.get();
        }

        return serviceLocator;
    }

    public static boolean hasResource(Context context, String key, String type) {
        // The instance is fetched only so that it exists; the lookups themselves use the context.
        getInstance();
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, so a positive id means the resource was
        // found.
        return resources.getIdentifier(key, type, context.getPackageName()) > 0;
    }

    public static Map<String, Object> resolveResources(Context context,
                                                       Map<String, String> keyToType) {
        getInstance();
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        HashMap<String, Object> resolvedResources = new HashMap<>();
        for (Map.Entry<String, String> entry : keyToType.entrySet()) {
            String key = entry.getKey();
            String type = entry.getValue();

            int resourceId = resources.getIdentifier(key, type, packageName);
            // Unresolved names are left out of the result, and so are types other than bool and
            // string, so {a: bool, b: color} yields at most one entry.
            if (resourceId > 0) {
                switch (type) {
                    case "bool":
                        resolvedResources.put(key, resources.getBoolean(resourceId));
                        break;
                    case "string":
                        resolvedResources.put(key, resources.getString(resourceId));
                        break;
                }
            }
        }

        return resolvedResources;
    }
}

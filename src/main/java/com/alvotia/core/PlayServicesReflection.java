package com.alvotia.core;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Checks through reflection whether classes are available, caching the results.
 */

@SuppressWarnings("unchecked")
public final class PlayServicesReflection {

    public static ConcurrentHashMap<String, Boolean> presenceCache =
            new ConcurrentHashMap<>();

    public static ConcurrentHashMap<MethodLookupKey, Boolean> keyCache =
            new ConcurrentHashMap<>();

    static {
        CoreUtils.buildTag(PlayServicesReflection.class);
    }

    /**
     * Finds out whether a class can be loaded, caching the answer.
     *
     * @param className the class name
     * @return true/false the result of Class.forName
     */
    public static boolean isClassPresent(final String className) {
        Boolean result;

        if (className.trim().isEmpty()) {
            result = false;
        }
        else if (presenceCache.containsKey(className)) {
            result = presenceCache.get(className);
        }
        else {
            try {
                Class.forName(className);
                result = true;
            } catch (ClassNotFoundException error) {
                result = false;
            }

            presenceCache.put(className, result);
        }

        return (result != null) ? result : false;
    }

    public static class MethodLookupKey {
        public final String name,
                descriptor;

        @SuppressWarnings("FieldCanBeLocal")
        public final Class<?>[] parameterTypes;

        public MethodLookupKey(String name, String descriptor, Class<?>... parameterTypes) {
            this.name = name;
            this.descriptor = descriptor;
            this.parameterTypes = parameterTypes;
        }

        @SuppressWarnings("SimplifiableIfStatement")
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            MethodLookupKey key = (MethodLookupKey) o;

            if (name != null ? !name.equals(key.name) : key.name != null) return false;
            if (descriptor != null ? !descriptor.equals(key.descriptor) : key.descriptor != null) {
                return false;
            }
            return Arrays.equals(parameterTypes, key.parameterTypes);

        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (descriptor != null ? descriptor.hashCode() : 0);
            result = 31 * result + Arrays.hashCode(parameterTypes);
            return result;
        }
    }

}

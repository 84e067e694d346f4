package com.alvotia.core;

/**
 * Identifies one localization among the stored sending statuses ({@link StateTracker}, {@link SizeRange}): its
 * type ({@link ConfigItem#deviceId}) and its session id ({@link ConfigItem#label}).
 */
public class CompositeKey {

    public final String first;
    public final String second;

    public CompositeKey(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static CompositeKey of(ConfigItem localization) {
        return new CompositeKey(localization.deviceId, localization.label);
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    /**
     * The key of the localization in the stored map: {@code first-second}.
     */
    public String toDashString() {
        return first + "-" + second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CompositeKey.class != o.getClass()) {
            return false;
        }
        CompositeKey that = (CompositeKey) o;
        return (first != null ? first.equals(that.first) : that.first == null)
                && (second != null ? second.equals(that.second) : that.second == null);
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        return 31 * result + (second != null ? second.hashCode() : 0);
    }
}

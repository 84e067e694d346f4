package com.alvotia.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValidationUtils {
    public static final int VERSION;

    static {
        VERSION = 0;
        CoreUtils.buildTag(ValidationUtils.class);
    }

    public static List<String> extractNames(Collection<SensorSnapshot> collection) {
        ArrayList arrayList = new ArrayList();
        for (SensorSnapshot timedEntry : collection) {
            arrayList.add(timedEntry.id);
        }
        return arrayList;
    }

    public static void checkInRange(Double d, double d2, String str) {
        if (d == null || d.doubleValue() < (-d2) || d.doubleValue() > d2) {
            throw new IllegalArgumentException("Argument '" + str + "' should be non null and between -" + d2 + " and +" + d2 + " inclusive");
        }
    }
}

package com.alvotia.core;

import java.util.Comparator;

public class EventTimeComparator implements Comparator {

    public EventTimeComparator(AccessibilityServiceChecker checker) {}

    @Override
    public int compare(Object o1, Object o2) {
        final PackageDetails p1 = (PackageDetails) o1;
        final PackageDetails p2 = (PackageDetails) o2;
        return Long.valueOf(p1.versionCode).compareTo(Long.valueOf(p2.versionCode));
    }
}

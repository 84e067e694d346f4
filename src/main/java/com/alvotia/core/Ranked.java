package com.alvotia.core;

import java.util.Comparator;

public interface Ranked extends Comparable<Ranked>, Comparator<Ranked> {

    String getLabel();
    long getPriority();
}

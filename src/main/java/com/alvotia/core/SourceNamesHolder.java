package com.alvotia.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Device models on which the shared user id is not read unless the remote configuration turns it on
 * (DeviceSignalsFactory.getSharedUserId); none is known.
 */
public final class SourceNamesHolder {
    public static final Set<String> SOURCE_NAMES = Collections.unmodifiableSet(new HashSet<String>());

    private SourceNamesHolder() {
    }
}

package com.alvotia;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Provides the ability to group consent keys used inside the library.
 */
public class AlvotiaConsent {

    /**
     * Group of all Alvotia consent keys.
     */
    public static final Set<String> ALL = new HashSet<>(Arrays.asList(
            "address_validation", "analytics", "installed_apps", "location", "context_provider"
    ));
}

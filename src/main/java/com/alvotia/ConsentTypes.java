package com.alvotia;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Names of the consent types that can be requested.
 */
@SuppressWarnings("WeakerAccess")
public class ConsentTypes {

    /**
     * Consent type for address validation.
     */
    public static final String ADDRESS_VALIDATION = "address_validation";
    /**
     * Consent type for the context provider.
     */
    public  static final String CONTEXT_PROVIDER = "context_provider";
    /**
     * Consent type for events.
     */
    public static final String EVENTS = "analytics";
    /**
     * Consent type for installed apps.
     */
    public static final String INSTALLED_APPS = "installed_apps";
    /**
     * Consent type for location.
     */
    public static final String LOCATION = "location";
    /**
     * Consent type for push.
     */
    public static final String PUSH = "engage";

    /**
     * Set containing all available consent types.
     */
    public static final Set<String> ALL =  new HashSet<>(Arrays.asList(
            ADDRESS_VALIDATION,
            PUSH,
            EVENTS,
            INSTALLED_APPS,
            LOCATION,
            CONTEXT_PROVIDER
    ));

}

/*
 * Holds two lookup tables, filled once when the class loads, that map configuration key names to
 * the type tag their value must have, either "string" or "bool". Both tables hold an app id plus
 * the same boolean switches under different key prefixes, and the installed-apps collection switch
 * appears only in the alvotia table.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;

public class ConfigKeyTypes {
    /**
     * These are public, mutable HashMaps with no locking, so concurrent writes after class
     * initialization are not guarded.
     */
    public static Map<String, String> alvotiaKeyTypes = new HashMap<>();
    public static Map<String, String> inlocoKeyTypes = new HashMap<>();

    static {
        // Alvotia keys with their expected types
        alvotiaKeyTypes.put("alvotia_app_id", "string");
        alvotiaKeyTypes.put("alvotia_visits_enabled_by_default", "bool");
        alvotiaKeyTypes.put("alvotia_screen_tracking_enabled", "bool");
        alvotiaKeyTypes.put("alvotia_privacy_consent_required", "bool");
        alvotiaKeyTypes.put("alvotia_log_enabled", "bool");
        alvotiaKeyTypes.put("alvotia_background_wakeup_enabled", "bool");
        alvotiaKeyTypes.put("alvotia_installed_apps_collection_enabled", "bool");

        // Inloco keys with their expected types
        inlocoKeyTypes.put("inloco_app_id", "string");
        inlocoKeyTypes.put("inloco_visits_enabled_by_default", "bool");
        inlocoKeyTypes.put("inloco_screen_tracking_enabled", "bool");
        inlocoKeyTypes.put("inloco_privacy_consent_required", "bool");
        inlocoKeyTypes.put("inloco_log_enabled", "bool");
        inlocoKeyTypes.put("inloco_background_wakeup_enabled", "bool");
    }
}

package com.alvotia;

import com.alvotia.core.CoreUtils;

/**
 * Class used to configure some Alvotia's options.
 */
public final class AlvotiaOptions {

    /**
     * Fallbacks used only when the matching builder field is left null: logging, visits and
     * background wakeup default on, while screen tracking, installed-apps collection and required
     * consent default off.
     */
    private static final boolean LOG_ENABLED_DEFAULT = true;
    private static final boolean VISITS_ENABLED_BY_DEFAULT = true;
    private static final boolean SCREEN_TRACKING_ENABLED_DEFAULT = false;
    private static final boolean BACKGROUND_WAKEUP_ENABLED_DEFAULT = true;
    private static final boolean INSTALLED_APPS_COLLECTION_ENABLED = false;
    private static final boolean PRIVACY_CONSENT_REQUIRED_DEFAULT = false;
    private final String appId;
    private final boolean logEnabled;
    private final boolean visitsEnabledByDefault;
    private final boolean screenTrackingEnabled;
    private final boolean backgroundWakeupEnabled;
    private final boolean installedAppsCollectionEnabled;
    private final boolean privacyConsentRequired;

    /**
     * Every nullable Boolean from the builder becomes a primitive here, so calling a setter with
     * null acts like never calling it. All fields are final, so the options cannot change after
     * build().
     */
    private AlvotiaOptions(
            Builder builder
    ) {
        // Copied as given, possibly null; build() only logs when it is missing.
        appId = builder.appId;
        logEnabled =
                builder.logEnabled != null ? builder.logEnabled : LOG_ENABLED_DEFAULT;
        visitsEnabledByDefault =
                builder.visitsEnabledByDefault != null ? builder.visitsEnabledByDefault :
                        VISITS_ENABLED_BY_DEFAULT;
        screenTrackingEnabled =
                builder.screenTrackingEnabled != null ? builder.screenTrackingEnabled :
                        SCREEN_TRACKING_ENABLED_DEFAULT;
        backgroundWakeupEnabled =
                builder.backgroundWakeupEnabled != null ? builder.backgroundWakeupEnabled :
                        BACKGROUND_WAKEUP_ENABLED_DEFAULT;
        installedAppsCollectionEnabled =
                builder.installedAppsCollectionEnabled != null ? builder.installedAppsCollectionEnabled :
                        INSTALLED_APPS_COLLECTION_ENABLED;
        privacyConsentRequired =
                builder.privacyConsentRequired != null ? builder.privacyConsentRequired :
                        PRIVACY_CONSENT_REQUIRED_DEFAULT;
    }

    /**
     * Returns a String representing the application's id in Alvotia's service
     *
     * @return String representing the application's id in Alvotia service
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Defines if the SDK must generate debug logs or not.
     *
     * @return true if the SDK must generate debug logs, false otherwise.
     */
    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Tells if visits will be enabled by default or not.
     *
     * @return a boolean value representing if visits will be enabled by default or not
     */
    public boolean isVisitsEnabledByDefault() {
        return visitsEnabledByDefault;
    }

    /**
     * Indicates if screen tracking will be enabled.
     *
     * @return <code>true</code> if screen tracking is enabled, <code>false</code>otherwise.
     */
    public boolean isScreenTrackingEnabled() {
        return screenTrackingEnabled;
    }

    /**
     * Tells if background wakeup is enabled or not
     *
     * @return true if background wakeup is enabled, false otherwise
     */
    public boolean isBackgroundWakeupEnabled() {
        return backgroundWakeupEnabled;
    }

    /**
     * Indicates whether collecting installed apps is enabled
     *
     * @return true if the collecting is enabled, false otherwise
     */
    public boolean isInstalledAppsCollectionEnabled() {
        return installedAppsCollectionEnabled;
    }

    /**
     * Indicates whether the privacy consent is required before any data starts to being collected
     * or not.
     *
     * @return boolean value indicating if the privacy consent is required or not
     */
    public boolean isPrivacyConsentRequired() {
        return privacyConsentRequired;
    }

    /**
     * Compares the app id and all six flags, so options built from equal settings are equal
     * whether a value was set explicitly or came from a default.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        AlvotiaOptions options = (AlvotiaOptions) other;

        if (visitsEnabledByDefault != options.visitsEnabledByDefault) return false;
        if (screenTrackingEnabled != options.screenTrackingEnabled) return false;
        if (privacyConsentRequired!= options.privacyConsentRequired) return false;
        if (logEnabled != options.logEnabled) return false;
        if (backgroundWakeupEnabled != options.backgroundWakeupEnabled) return false;
        if (installedAppsCollectionEnabled != options.installedAppsCollectionEnabled) return false;
        // Two options that both lack an app id compare equal on this field.
        return appId != null ? appId.equals(options.appId) : options.appId == null;
    }

    /**
     * Uses the same fields as equals(), so equal options always hash alike. With a null app id and
     * all defaults: 0, 1, 31, 961, 29792, 923553, then 28630143.
     */
    @Override
    public int hashCode() {
        int result = appId != null ? appId.hashCode() : 0;
        result = 31 * result + (visitsEnabledByDefault ? 1 : 0);
        result = 31 * result + (screenTrackingEnabled ? 1 : 0);
        result = 31 * result + (privacyConsentRequired ? 1 : 0);
        result = 31 * result + (logEnabled ? 1 : 0);
        result = 31 * result + (backgroundWakeupEnabled ? 1 : 0);
        result = 31 * result + (installedAppsCollectionEnabled ? 1 : 0);
        return result;
    }

    /**
     * Returns Object's class-and-hash form, so no option values appear in the text.
     */
    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Class used to build {@link AlvotiaOptions}
     */
    public static class Builder {
        /**
         * Boxed so that null can mean "not set" and the options constructor can pick the default.
         */
        private String appId;
        private Boolean logEnabled;
        private Boolean visitsEnabledByDefault;
        private Boolean screenTrackingEnabled;
        private Boolean backgroundWakeupEnabled;
        private Boolean installedAppsCollectionEnabled;
        private Boolean privacyConsentRequired;

        /**
         * Sets id, in Alvotia's service, for the application that is building the options
         *
         * @param appId application's ID as a String
         * @return the current object for chained builder calls
         */
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Sets if the SDK is going to generate logs
         *
         * @param logEnabled true if the SDK must generate logs, false otherwise
         * @return the current object for chained builder calls
         */
        public Builder logEnabled(Boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * Sets if visits, by default, will be enabled or not by default.
         *
         * @param visitsEnabledByDefault true if visits must be enabled by default,
         * false otherwise
         * @return the current object for chained builder calls
         */
        public Builder visitsEnabledByDefault(Boolean visitsEnabledByDefault) {
            this.visitsEnabledByDefault = visitsEnabledByDefault;
            return this;
        }

        /**
         * Enables Screen View tracking.
         *
         * @param screenTrackingEnabled <code>true</code> to enable screen view tracking.
         * <code>false</code> otherwise.
         * @return the current object for chained builder calls
         */
        public Builder screenTrackingEnabled(Boolean screenTrackingEnabled) {
            this.screenTrackingEnabled = screenTrackingEnabled;
            return this;
        }

        /**
         * Sets if background wakeup should be enabled or not
         *
         * @param backgroundWakeupEnabled true if background wakeup should be enabled.
         * @return the current object for chained builder calls
         */
        public Builder backgroundWakeupEnabled(Boolean backgroundWakeupEnabled) {
            this.backgroundWakeupEnabled = backgroundWakeupEnabled;
            return this;
        }

        /**
         * Set if the collection of installed apps must be enabled or not
         *
         * @param installedAppsCollectionEnabled true if the collection of installed apps
         * must be enabled.
         * @return the current object for chained builder calls
         */
        public Builder installedAppsCollectionEnabled(Boolean installedAppsCollectionEnabled) {
            this.installedAppsCollectionEnabled = installedAppsCollectionEnabled;
            return this;
        }

        /**
         * Defines if privacy consent is required before any data starts being collected.
         *
         * @param privacyConsentRequired boolean value indicating if the privacy consent is required
         *                                 or not
         * @return the current object for chained builder calls
         */
        public Builder privacyConsentRequired(Boolean privacyConsentRequired) {
            this.privacyConsentRequired = privacyConsentRequired;
            return this;
        }

        /**
         * Generates an {@link AlvotiaOptions} instance.
         *
         * @return a fully configured {@link AlvotiaOptions} instance
         */
        public AlvotiaOptions build() {
            // A missing app id does not stop the build; it is logged and an instance is still
            // returned.
            if (appId == null) {
                CoreUtils.logError(
                        "AlvotiaOptions is missing App ID: SDK won't work if initialized with this AlvotiaOptions");
            }
            return new AlvotiaOptions(this);
        }
    }
}

package com.alvotia.core;

/**
 * Keys of the user profile fields in batch extras (EventManager) and in the tracking summaries (AttributeMap, ProfileRecord).
 */
public final class ProfileKeys {
    public static final String ADDRESS = "package_name";
    public static final String AGE = "age";
    public static final String LOCALE = "app_id";
    public static final String TITLE = "title";
    public static final String USER_ID = "installation_id";
    public static final String addressKey = "address";
    public static final String ageKey = "profile_age";
    public static final String countryKey = "country";
    public static final String createdAtKey = "created_at";
    public static final String descriptionKey = "description";
    public static final String deviceKey = "device";
    public static final String enabledKey = "enabled";
    public static final String nicknameKey = "nickname";
    public static final String priorityKey = "priority";
    public static final String titleKey = "profile_title";
    public static final String updatedAtKey = "updated_at";
    public static final String userIdKey = "user_id";
}

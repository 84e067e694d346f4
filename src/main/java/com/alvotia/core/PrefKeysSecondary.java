/*
 * Fixed string keys naming per-package attributes such as package name, label, target SDK, install
 * time, version, activities and file size.
 */
package com.alvotia.core;

public final class PrefKeysSecondary
{
    public static final String key0 = "package_name";

    public static final String key1 = "app_label";

    public static final String key2 = "shared_user_id";

    public static final String key3 = "target_sdk";

    public static final String key4 = "first_install_time";

    public static final String key5 = "version_name";

    public static final String key6 = "enabled";

    public static final String key7 = "activities";

    public static final String key8 = "file_size";
}

/*
 * Holds five fixed string constants, each value beginning with region_, exposed for static access
 * by other classes.
 */
package com.alvotia.core;

public final class ConfigConstants {
    public static final String firstLabel = "region_label";

    public static final String secondLabel = "region_token";

    public static final String thirdLabel = "region_start";

    public static final String fourthLabel = "region_end";

    public static final String fifthLabel = "region_global";
}

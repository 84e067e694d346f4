/*
 * Keeps shared SimpleDateFormat instances for an hour-stamp pattern and a millisecond timestamp
 * pattern. It formats a date with one formatter of a pair, and takes a class-wide lock only when
 * ApiLevels reports that unlocked formatting is unsupported.
 */
package com.alvotia.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {
    /**
     * The static block switches both hour formatters to UTC, so a date at 14:05 UTC formats as its
     * day followed by 14, whatever the device zone.
     */
    public static final SimpleDateFormat hourFormat =
            new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);

    public static final SimpleDateFormat hourFormatAlt =
            new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);

    /**
     * The millisecond timestamp formatters keep the default time zone, which the Z pattern writes
     * as a numeric offset.
     */
    public static final SimpleDateFormat plainFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);

    public static final SimpleDateFormat plainFormatAlt =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);

    static {
        hourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        hourFormatAlt.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Uses titleTail without locking when supported. Otherwise it uses timestamp while holding the
     * class monitor, because SimpleDateFormat keeps mutable state; every locked call waits on that
     * one lock, whichever formatter it passes.
     */
    public static String formatDate(final Date guid, final DateFormat timestamp,
                                    final DateFormat titleTail) {
        if (ApiLevels.supportsUnlockedFormatting()) {
            return titleTail.format(guid);
        }

        synchronized (DateFormats.class) {
            return timestamp.format(guid);
        }
    }
}

/*
 * Collects the field names used in event payloads: one is computed at class load by
 * CryptoUtil.decryptWith, the rest are plain literals.
 */
package com.alvotia.core;

public final class EventKeys
{

  //------------------------------------------ Constants -----------------------------------------------------------------------------------

  public static final String EVENT_KEY = CryptoUtil.decryptWith(new byte[]{},
                                                                StringDecoder.createBlockTwo());

  public static final String EVENT_NAME = "event_name";
  /**
   * Constant names and literals do not line up here: DEFAULT_KEY_NAME holds session_id while
   * KEY_NAME holds session.
   */
  public static final String DEFAULT_KEY_NAME = "session_id";
  public static final String FORMATTED_DATE = "date";
  public static final String DEVICE_ID = "device_id";
  /**
   * PRIORITY holds the sdk_version field name, so match server fields by the string, not the
   * constant name.
   */
  public static final String PRIORITY = "sdk_version";
  public static final String COUNTRY = "country";
  public static final String TIMESTAMP = "timestamp";
  public static final String EVENT_ID = "event_id";
  public static final String PLATFORM_KEY = "platform";
  /**
   * PLATFORM_VALUE is the value paired with PLATFORM_KEY, not a key of its own.
   */
  public static final String PLATFORM_VALUE = "android";
  public static final String KEY_NAME = "session";
  public static final String CLOCK_MS = "clock_ms";
  public static final String VERSION_NAME = "app_version_name";
  public static final String FIRST_INSTALL_TIME = "first_install_time";

  //---------------------------------------------------------------------------------------------------------------------------------------
}

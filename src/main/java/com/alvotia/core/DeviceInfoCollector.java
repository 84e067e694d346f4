package com.alvotia.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;

public class DeviceInfoCollector implements ModuleCallback {

  public final StoredValueReader config;

  static {
    CoreUtils.buildTag(DeviceInfoCollector.class);
  }

  public final String getSystemSetting(String key) {
    return Settings.System.getString(CoreUtils.appContext.getContentResolver(), key);
  }

  public final String getGlobalSetting(String key) {
    return Settings.Global.getString(CoreUtils.appContext.getContentResolver(), key);
  }

  public DeviceInfoCollector(Context context, StoredValueReader config) {
    CoreUtils.setApplicationContext(context);
    this.config = config;
  }

  @Override
  public EventRecord collect() {
    String serial;
    try {
      serial = !ApiLevels.isSerialWithheld() ? Build.SERIAL : null;
    } catch (Throwable e) {
      serial = null;
    }

    String encSerial;
    try {
      encSerial = serial != null ? CryptoUtil.encrypt(serial) : null;
    } catch (Throwable e) {
      encSerial = null;
    }
    EventRecord.RecordSource source = new EventRecord.RecordSource();

    String dataRoaming = null;
    if (ApiLevels.supportsGlobalSettings() && Build.VERSION.SDK_INT < 32) {
      try {
        dataRoaming = getGlobalSetting("data_roaming");
      } catch (Exception e) {
      }
    }
    source.record = dataRoaming;

    String devProvisioned = null;
    if (ApiLevels.supportsGlobalSettings()) {
      try {
        devProvisioned = getGlobalSetting("device_provisioned");
      } catch (Exception e) {
      }
    }
    source.sourceTime = devProvisioned;

    String adbEnabled = null;
    if (ApiLevels.supportsGlobalSettings()) {
      try {
        adbEnabled = getGlobalSetting("adb_enabled");
      } catch (Exception e) {
      }
    }
    source.source = adbEnabled;

    String airplaneRadios = null;
    if (ApiLevels.supportsGlobalSettings()) {
      try {
        airplaneRadios = getGlobalSetting("airplane_mode_radios");
      } catch (Exception e) {
      }
    }
    source.field = airplaneRadios;

    String bootCount = null;
    try {
      if (ApiLevels.supportsBootCount()) {
        bootCount = getGlobalSetting("boot_count");
      }
    } catch (Exception e) {
    }
    source.label = bootCount;

    String androidId = null;
    try {
      androidId = Settings.Secure.getString(CoreUtils.appContext.getContentResolver(), "android_id");
    } catch (Exception e) {
    }
    source.title = androidId;

    String autoTime = null;
    if (ApiLevels.supportsGlobalSettings()) {
      try {
        autoTime = getGlobalSetting("auto_time");
      } catch (Exception e) {
      }
    }
    source.summary = autoTime;

    String brand = null;
    try {
      brand = Build.BRAND;
    } catch (Throwable e) {
    }
    source.detail = brand;

    String devSettings = null;
    try {
      devSettings = ApiLevels.supportsGlobalSettings()
        ? getGlobalSetting("development_settings_enabled")
        : Settings.Secure.getString(CoreUtils.appContext.getContentResolver(), "development_settings_enabled");
    } catch (Exception e) {
    }
    source.category = devSettings;

    String emptySetting = null;
    try {
      emptySetting = getSystemSetting("");
    } catch (Exception e) {
    }
    source.region = emptySetting;

    String dtmfToneType = null;
    if (ApiLevels.supportsExtendedSettings()) {
      try {
        dtmfToneType = getSystemSetting("dtmf_tone_type");
      } catch (Exception e) {
      }
    }
    source.code = dtmfToneType;

    String endButton = null;
    try {
      endButton = getSystemSetting("end_button_behavior");
    } catch (Exception e) {
    }
    source.token = endButton;

    String fontScale = null;
    try {
      fontScale = getSystemSetting("font_scale");
    } catch (Exception e) {
    }
    source.path = fontScale;

    String extStorage = Environment.getExternalStorageState();
    source.sourceFlag = "mounted".equals(extStorage);

    String time12_24 = null;
    try {
      time12_24 = getSystemSetting("time_12_24");
    } catch (Exception e) {
    }
    source.version = time12_24;

    String httpProxy = null;
    if (ApiLevels.supportsGlobalSettings()) {
      try {
        httpProxy = getGlobalSetting("http_proxy");
      } catch (Exception e) {
      }
    }
    source.locale = httpProxy;

    String product = null;
    try {
      product = Build.PRODUCT;
    } catch (Throwable e) {
    }
    source.device = product;

    String brightness = null;
    try {
      brightness = getSystemSetting("screen_brightness");
    } catch (Exception e) {
    }
    source.model = brightness;

    String brightnessMode = null;
    try {
      brightnessMode = getSystemSetting("screen_brightness_mode");
    } catch (Exception e) {
    }
    source.brand = brightnessMode;

    String soundEffects = null;
    try {
      soundEffects = getSystemSetting("sound_effects_enabled");
    } catch (Exception e) {
    }
    source.note = soundEffects;

    String userRotation = null;
    try {
      userRotation = getSystemSetting("user_rotation");
    } catch (Exception e) {
    }
    source.tag = userRotation;

    String vibrateOnMuted = null;
    try {
      vibrateOnMuted = getSystemSetting("vibrate_on");
    } catch (Exception e) {
    }
    source.owner = vibrateOnMuted;

    String vibrateOnRing = null;
    if (ApiLevels.supportsExtendedSettings()) {
      try {
        vibrateOnRing = getSystemSetting("vibrate_when_ringing");
      } catch (Exception e) {
      }
    }
    source.mode = vibrateOnRing;

    long wallClockMs = System.currentTimeMillis();
    long elapsedMs = SystemClock.elapsedRealtime();
    source.timeA = wallClockMs;
    source.timeB = elapsedMs;

    Integer mediaPerfClass = ApiLevels.supportsMediaPerformanceClass() ? Integer.valueOf(Build.VERSION.MEDIA_PERFORMANCE_CLASS) : null;
    source.count = mediaPerfClass;

    PrefsManager.PrefsEditor  prefsEditor = config.prefsManager.openPrefs("com.alvotia.core.core.backup");
    int storedCount = prefsEditor != null ? prefsEditor.getInt("backup_count", 0) : 0;
    source.index = storedCount;

    String user = null;
    try {
      user = Build.USER;
    } catch (Throwable e) {
    }
    source.subject = user;

    String host = null;
    try {
      host = Build.HOST;
    } catch (Throwable e) {
    }
    source.host = host;

    String buildId = null;
    try {
      buildId = Build.ID;
    } catch (Throwable e) {
    }
    source.origin = buildId;

    Long buildTime = null;
    try {
      buildTime = Build.TIME;
    } catch (Throwable e) {
    }
    source.duration = buildTime;

    String radioVer = null;
    try {
      radioVer = Build.getRadioVersion();
    } catch (Throwable e) {
    }
    source.extra = radioVer;

    source.alias = encSerial;

    return new EventRecord(source);
  }
}

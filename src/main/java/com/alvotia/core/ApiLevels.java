package com.alvotia.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collection;
import java.util.Locale;

public final class ApiLevels {
    public static final String[] requiredPermissions = new String[]{android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE};

    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
    
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static void checkNotOnMainThread(String methodName) {
        if (isMainThread()) {
            throw new RuntimeException("[" + methodName + "] You can't execute this operation on the UI Thread");
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().equals(Looper.myLooper());
    }

    public static boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void checkAuthenticationId(LocationAuthenticationIdData data) throws NetworkException {
        if (data == null || isNullOrEmpty(data.authenticationId)) {
            throw new NetworkException("You must register your application with an id before using this service");
        }
    }

    public static boolean checkAvailable(Context context, String serviceName) {
        if (context == null) {
            CoreUtils.logError(String.format(Locale.US, "Calling Alvotia SDK %s before initialization. Please call init() in your Application onCreate() method", serviceName));
            return false;
        }
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean alwaysTrue1() {
        return true;
    }

    public static boolean alwaysTrue2() {
        return true;
    }

    public static boolean alwaysTrue3() {
        return true;
    }

    public static boolean alwaysTrue4() {
        return true;
    }

    public static boolean alwaysTrue5() {
        return true;
    }

    public static boolean alwaysTrue6() {
        return true;
    }

    public static void checkStringArgument(String identifier, String fieldName) {
        if (identifier != null && (AttributeMap.isValidChecksumNumber(identifier) || (identifier.length() >= 3 && identifier.length() <= 254 && identifier.matches(new EmailPattern().toString())) || identifier.replaceAll(" ", "").toUpperCase(Locale.getDefault()).matches(new ToStringStateA().toString()))) {
            CoreUtils.logError(String.format(Locale.getDefault(), "Invalid %s received: you should not use personable identifiable information (such as email or civil registration numbers) as %s. Please hash your value beforehand.", fieldName, fieldName));
        } else if (identifier != null && (identifier.matches(new StateHolder().toString()) || identifier.matches(new TokenHolderAlt().toString()) || identifier.matches(new Sequence().toString()) || identifier.matches(new Sentinel().toString()) || identifier.matches(new CivilNumberPattern().toString()))) {
            CoreUtils.logWarning(String.format(Locale.getDefault(), "Possible invalid %s received: you should not use personable identifiable information (such as email or civil registration numbers) as %s. If you are using one, please hash your value beforehand.", fieldName, fieldName));
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument cannot be null");
        }
    }

    public static void checkArgument(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    public static void requireNonNegative(long value) {
        if (value < 0) {
            throw new IllegalArgumentException("Argument cannot be negative");
        }
    }

    public static boolean isNullOrEmpty(Collection<?> some) {
        return some == null || some.size() == 0;
    }

    public static boolean isNullOrEmpty(String some) {
        return some == null || some.length() == 0;
    }

    public static boolean isBlank(String some) {
        return some == null || some.trim().length() == 0;
    }

    // null passes: the trial events send no id by default
    public static void requireNonEmpty(String value, String name) {
        if (value != null && value.length() == 0) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be empty");
        }
    }

    public static void warnIfMainThread(String message) {
        if (isMainThread()) {
            CoreUtils.logWarning(message);
        }
    }

    // the expiration is an elapsedRealtime instant; null never expires
    public static void checkExpiration(Long expiration) {
        if (expiration != null && expiration <= SystemClock.elapsedRealtime()) {
            throw new IllegalArgumentException("Argument should be null or in the future");
        }
    }

    public static boolean isInForeground() {
        try {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean isLocationEnabled() {
        Context context = CoreUtils.appContext;
        if (context == null) {
            return false;
        }
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return false;
            }
            if (isPieOrLater()) {
                return locationManager.isLocationEnabled();
            }
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Throwable t) {
            return false;
        }
    }

    // the unlocked formatter is only ever used from the main thread
    public static boolean supportsUnlockedFormatting() {
        return isMainThread();
    }

    // devices where the location keep-alive components cannot run
    public static boolean isBlockedDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLegacyApi() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    // before N, SimpleDateFormat has no 'X' (ISO 8601 offset with colon)
    public static boolean isLegacyDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }

    public static boolean supportsZoneOffsetColon() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // background services are restricted from O on: jobs keep the location process
    public static boolean isModernApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean supportsApply() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean isAtLeastJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    // Settings.Global
    public static boolean supportsGlobalSettings() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    // ScanResult.timestamp
    public static boolean isTimestampAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    // WifiInfo.getSSID() returns the SSID in quotes
    public static boolean supportsQuotedSsid() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isAtLeastJellyBeanMr2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    // CellInfoWcdma
    public static boolean isWcdmaSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    // WifiManager.isScanAlwaysAvailable()
    public static boolean isScanAlwaysAvailableSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    // Location.isFromMockProvider()
    public static boolean supportsMockProviderFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isJobSchedulerSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // BluetoothLeScanner
    public static boolean hasBleScanApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // WifiInfo.getFrequency(), WifiManager.is5GHzBandSupported()
    public static boolean supportsWifiDetails() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // UsageStatsManager
    public static boolean hasUsageStats() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // ScanResult.venueName, ScanResult.channelWidth
    public static boolean isWifiInfoAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // Settings.System.DTMF_TONE_TYPE_WHEN_DIALING, VIBRATE_WHEN_RINGING
    public static boolean supportsExtendedSettings() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    // KeyGenParameterSpec in the AndroidKeyStore
    public static boolean isKeyGenerationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // Process.getStartUptimeMillis()
    public static boolean isTimingSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // Settings.Global.BOOT_COUNT
    public static boolean supportsBootCount() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // WallpaperManager.getWallpaperId(int)
    public static boolean isWallpaperIdAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // KeyGenParameterSpec.Builder.setAttestationChallenge(byte[])
    public static boolean isKeyAttestationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    // from O on, Build.SERIAL no longer holds the serial
    public static boolean isSerialWithheld() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    // PackageInfo.signingInfo, PackageInfo.getLongVersionCode()
    public static boolean supportsSigningInfo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    // PackageManager.getInstallSourceInfo(String)
    public static boolean supportsInstallSourceInfo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    // Location.setMock(boolean), Location.isMock()
    public static boolean isMockLocationApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    // from S on, the Location parcel holds the field mask right after the provider
    public static boolean supportsLocationParcelHash() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    // TelephonyCallback
    public static boolean supportsTelephonyCallback() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    // Build.VERSION.MEDIA_PERFORMANCE_CLASS
    public static boolean supportsMediaPerformanceClass() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    // PackageManager.requestChecksums(..)
    public static boolean supportsChecksums() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    // PackageManager.PackageInfoFlags
    public static boolean supportsPackageInfoFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    // ScanResult.getWifiSsid()
    public static boolean hasWifiSsidApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    // SystemClock.currentNetworkTimeClock()
    public static boolean hasNetworkTimeClock() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}

package com.alvotia.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import java.util.Collection;
import java.util.Locale;

public final class ApiLevelChecks {
    public static final String[] REQUIRED_PERMISSIONS = new String[]{android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE};

    public static boolean isAndroid12OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
    
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAndroid11OrLater() {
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

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void checkAuthenticationId(LocationAuthenticationIdData data) throws NetworkException {
        if (data == null || isNullOrEmpty(data.authenticationId)) {
            throw new NetworkException("You must register your application with an id before using this service");
        }
    }

    public static boolean checkInitialized(Context context, String serviceName) {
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

    public static void validateIdentifier(String identifier, String fieldName) {
        if (identifier != null && (AttributeMap.isValidChecksumNumber(identifier) || (identifier.length() >= 3 && identifier.length() <= 254 && identifier.matches(new EmailPattern().toString())) || identifier.replaceAll(" ", "").toUpperCase(Locale.getDefault()).matches(new ToStringStateA().toString()))) {
            CoreUtils.logError(String.format(Locale.getDefault(), "Invalid %s received: you should not use personable identifiable information (such as email or civil registration numbers) as %s. Please hash your value beforehand.", fieldName, fieldName));
        } else if (identifier != null && (identifier.matches(new StateHolder().toString()) || identifier.matches(new TokenHolderAlt().toString()) || identifier.matches(new Sequence().toString()) || identifier.matches(new Sentinel().toString()) || identifier.matches(new CivilNumberPattern().toString()))) {
            CoreUtils.logWarning(String.format(Locale.getDefault(), "Possible invalid %s received: you should not use personable identifiable information (such as email or civil registration numbers) as %s. If you are using one, please hash your value beforehand.", fieldName, fieldName));
        }
    }

    public static void requireNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument cannot be null");
        }
    }

    public static void requireNonNull(Object obj, String name) {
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
}

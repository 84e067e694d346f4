/*
 * Groups unrelated static helpers: opening the token preference store, XORing byte arrays,
 * serializing a TokenInfo to a JSON string, picking an alarm helper class name by region, and
 * inserting into a map only when both key and value are non-null.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreUtils2 {
    /**
     * The catch repeats the identical call once, so a first IllegalArgumentException gets one
     * retry and a second one propagates.
     */
    public static PrefsManager.PrefsEditor getTokenDb() {
        try {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.token.RequestTokenDb");
        }
        catch (IllegalArgumentException illegalArgumentException) {
            return PrefsManager.getInstance(CoreUtils.appContext).openPrefs("com.alvotia.core.token.RequestTokenDb");
        }
    }

    // XORs the overlapping prefix of both arrays.
    public static byte[] xorBytes(byte[] first, byte[] second) {
        // The result is as long as the shorter input, e.g. lengths 5 and 3 give 3 bytes, so
        // mismatched lengths never throw.
        int length = Math.min(first.length, second.length);
        byte[] result = new byte[length];
        for (int i = 0; i < length; ++i) {
            result[i] = (byte)(first[i] ^ second[i]);
        }
        return result;
    }

    /**
     * Returns null for a null tokenInfo and for any failure, since the outer catch takes every
     * Throwable, including the JsonParseException thrown by the inner catch.
     */
    public static String toJson(TokenInfo tokenInfo, Long value59, Long value60) {
        if (tokenInfo == null) {
            return null;
        }
        try {
            String accessToken = tokenInfo.accessToken;
            String refreshToken = tokenInfo.refreshToken;
            Long expiresAt = tokenInfo.expiresAt;
            Long issuedAt = tokenInfo.issuedAt;
            Integer lifetime = tokenInfo.lifetime;
            JSONObject object;
            try {
                object = new JSONObject();
                object.put(TokenJsonKeys.ACCESS_TOKEN, accessToken);
                object.put(TokenJsonKeys.REFRESH_TOKEN, refreshToken);
                // JSONObject.put with a null value removes the key, so absent token fields are
                // left out of the output.
                object.put(TokenJsonKeys.EXPIRES_AT, expiresAt);
                object.put(TokenJsonKeys.ISSUED_AT, issuedAt);
                object.put(TokenJsonKeys.LIFETIME, lifetime);
            }
            catch (JSONException e) {
                throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
            }
            // Optional values are only written when present.
            object.putOpt("59", value59);
            object.putOpt("60", value60);
            return object.toString();
        }
        catch (Throwable throwable) {
            return null;
        }
    }

    public static String getAlarmHelperClass() {
        // Returns one of two fixed class names, chosen by RegionStore's global flag.
        if (RegionStore.getInstance().isGlobal()) {
            return "com.alvotia.core.schedulers.alarm.AlarmHelper";
        }
        return "com.inlocomedia.android.core.schedulers.alarm.AlarmHelper";
    }

    /**
     * A null key or value skips the put, so maps that reject nulls are never handed one.
     */
    public static void putIfNotNull(Map<String, Serializable> map, String key, Serializable value) {
        if (key != null && value != null) {
            map.put(key, value);
        }
    }
}

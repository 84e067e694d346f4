/*
 * Gathers device and app details. Static fields snapshot values from AttributeMap and the OS build
 * at class load. Static methods read or create a persisted installation ID, read the app version
 * name, encrypt the advertising ID through CryptoUtil, split carrier names, and keep a persisted
 * sorted set of integer IDs. The installation ID and the ID set live in the same preference store
 * from PrefsManager, and addStoredId reuses getStoredIds' read-and-recover logic. Most readers
 * return null instead of throwing.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONArray;

public final class StringUtils {
    public static final String PREFS_NAME = Constants.PREFS_NAME;
    public static final String DEVICE_TOKEN = AttributeMap.getModel();
    public static final String DEVICE_SALT = AttributeMap.getManufacturer();
    public static final String DEVICE_SEED = AttributeMap.getDevice();
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;
    public static final String OS_VERSION = Build.VERSION.RELEASE;

    static {
        CoreUtils.buildTag(StringUtils.class);
    }

    /**
     * The first call generates a random UUID string and commits it, so later calls return that
     * same value until the stored entry is removed.
     */
    public static String getOrCreateInstallId(Context context) {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        PrefsManager.PrefsEditor prefs = prefsManager.openPrefs("");
        String key = Constants.INSTALLATION_ID;
        String installId = prefs.getString(key);
        if (installId == null) {
            installId = "" + UUID.randomUUID().toString();
            prefsManager.openPrefs("").putString(key, installId).commit();
        }
        return installId;
    }

    /**
     * Any failure, such as the package lookup throwing, yields null rather than an exception.
     */
    public static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Returns null if reading the advertising ID or encrypting it throws.
     */
    public static String getHashedDeviceId(Context context) {
        try {
            return CryptoUtil.encrypt(AttributeMap.getAdvertisingId(context));
        }
        catch (Throwable throwable) {
            return null;
        }
    }

    public static List<String> getOperatorNames(TelephonyManager telephonyManager) {
        try {
            return StringUtils.splitOperatorNames(telephonyManager.getNetworkOperatorName());
        }
        catch (Exception exception) {
            return null;
        }
    }

    /**
     * Splits on commas and drops empty pieces and the literal "null", e.g. "A,,null,B" gives [A,
     * B]; null or empty input gives null, not an empty list, and surrounding spaces are kept.
     */
    public static List<String> splitOperatorNames(String names) {
        if (ApiLevels.isNullOrEmpty(names)) {
            return null;
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        for (String name : names.split(",")) {
            if (name.isEmpty()) continue;
            if (name.equals("null")) continue;
            arrayList.add(name);
        }
        return arrayList;
    }

    public static SortedSet<Integer> getStoredIds(Context context) {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        String stored = prefsManager.openPrefs("").getString(Constants.STORED_IDS);
        try {
            // A malformed stored value or an element that can't be read as an int lands in the
            // catch, which erases the key and returns an empty set.
            JSONArray array = new JSONArray(stored);
            TreeSet<Integer> treeSet = new TreeSet<Integer>();
            for (int i = 0; i < array.length(); ++i) {
                // TreeSet sorts ascending and drops duplicates, so a stored [3,1,3] reads back as
                // {1, 3}.
                treeSet.add(array.getInt(i));
            }
            return treeSet;
        }
        catch (Throwable throwable) {
            // Unreadable stored value: drop it and start over.
            prefsManager.openPrefs("").remove2(Constants.STORED_IDS).commit();
            return new TreeSet<Integer>();
        }
    }

    /**
     * Read-modify-write: loads the set (empty if unreadable), adds n, and writes the whole set
     * back as a JSON array string, e.g. {1, 3} plus 2 stores [1,2,3]; adding an ID already present
     * leaves the content unchanged.
     */
    public static void addStoredId(Context context, int n) {
        PrefsManager prefsManager = PrefsManager.getInstance(context);
        SortedSet<Integer> storedIds = StringUtils.getStoredIds(context);
        Integer id = n;
        storedIds.add(id);
        JSONArray array = new JSONArray(storedIds);
        prefsManager.openPrefs("").putString(Constants.STORED_IDS, array.toString()).commit();
    }
}

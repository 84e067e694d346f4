/*
 * Static helpers, most of which pick between two fixed names or numbers depending on whether
 * RegionStore reports the global region: preference, database and class names, a version code and
 * a fallback token. The rest check for a folder on external storage, hash a bitmap's pixels into
 * hex text, and Base64-encode a collection of strings.
 */
package com.alvotia.core;

import android.util.Base64;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class SdkUtils {
    /**
     * The check runs only below API 29. The path is the external storage root followed by the text
     * of two holder objects as nested folders. Null comes back on newer releases and whenever
     * building the path or checking it throws, so callers must handle three outcomes.
     */
    public static Boolean isLegacyDirectoryPresent() {
        if (Build.VERSION.SDK_INT < 29) {
            try {
                File legacyFolder = new File(Environment.getExternalStorageDirectory().toString() + File.separatorChar + new EmptyValueHolder().toString() + File.separatorChar + new EmptyStringHolder().toString());
                return legacyFolder.exists();
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    /**
     * Each region getter asks RegionStore on every call, so its result follows whatever isGlobal
     * returns at that moment.
     */
    public static int getSdkVersionCode() {
        if (RegionStore.getInstance().isGlobal()) {
            return 15240081;
        }
        return 26351192;
    }

    public static String getStandbyBucketRegistryClassName() {
        if (RegionStore.getInstance().isGlobal()) {
            return "com.alvotia.core.usagestats.StandbyBucketRegistry";
        }
        return "com.inlocomedia.android.location.usagestats.StandbyBucketRegistry";
    }

    public static String getPrefsName() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.prefs" : "SDK_SHARED_PREFERENCES";
    }

    public static String getVisitsDbName() {
        if (RegionStore.getInstance().isGlobal()) {
            return "AlvotiaVisitsStorageDB";
        }
        return "InLocoVisitsStorageDB";
    }

    /**
     * Copies the pixel rows, including any row padding counted by getRowBytes, into a buffer,
     * digests it with Digest, and writes each hash byte as two hex digits.
     */
    public static String bitmapHash(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        ByteBuffer dst = ByteBuffer.allocate(bitmap2.getRowBytes() * bitmap2.getHeight());
        bitmap2.copyPixelsToBuffer(dst);
        Digest digest = new Digest();
        digest.update(dst.array());
        byte[] hash = digest.digest();
        int version = Defaults.VERSION;
        StringBuilder buf = new StringBuilder(hash.length * 2);
        int length = hash.length;
        int i = 0;
        while (i < length) {
            // Integer.toHexString sign-extends negative bytes to eight digits, so only the last
            // two are kept. For example, byte -1 gives "ffffffff", which becomes "ff", and byte 10
            // gives "a", which is padded to "0a".
            String str = Integer.toHexString(hash[i]);
            String substring = str;
            if (str.length() == 1) {
                buf.append("0");
            } else if (substring.length() == 8) {
                substring = substring.substring(6);
            }
            buf.append(substring);
            i++;
        }
        return buf.toString().toLowerCase(Locale.getDefault());
    }

    public static String getVisitsStorageClassName() {
        if (RegionStore.getInstance().isGlobal()) {
            return "com.alvotia.core.visits.VisitsStorage";
        }
        return "com.inlocomedia.android.location.visits.VisitsStorage";
    }

    public static String getTimeProviderClassName() {
        return RegionStore.getInstance().isGlobal() ? "com.alvotia.core.util.time.TimeProvider" : "com.inlocomedia.android.core.util.time.TimeProvider";
    }

    public static String getJobsDbClassName() {
        if (RegionStore.getInstance().isGlobal()) {
            return "com.alvotia.core.schedulers.jobscheduler.JobsDb";
        }
        return "com.inlocomedia.android.core.schedulers.jobscheduler.JobsDb";
    }

    public static String getUserSessionDbClassName() {
        if (RegionStore.getInstance().isGlobal()) {
            return "com.alvotia.core.core.usersession.data.local.UserSessionDb";
        }
        return "com.inlocomedia.android.common.core.usersession.data.local.UserSessionDb";
    }

    /**
     * Clears hashes first, then adds the Base64 text of each string's bytes in the platform
     * default charset. Flag 2 omits line breaks. The values are encodings, not hashes, and a set
     * target collapses duplicate inputs.
     */
    public static <T extends Collection<String>> void hashAll(T strings, T hashes) {
        hashes.clear();
        Iterator it = strings.iterator();
        while (it.hasNext()) {
            hashes.add(Base64.encodeToString(((String) it.next()).getBytes(), 2));
        }
    }

    /**
     * Both results share the same suffix, so only the prefix depends on the region.
     */
    public static String getFallbackToken() {
        if (RegionStore.getInstance().isGlobal()) {
            return "com.alvotia.core.35P9UYOU7RMPTCR0VX7B";
        }
        return "com.inlocomedia.android.location.35P9UYOU7RMPTCR0VX7B";
    }
}

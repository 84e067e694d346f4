/*
 * Builds a snapshot of storage facts: total and free bytes of the internal data partition,
 * creation times of the external storage and download cache directories, and whether external
 * storage is emulated. Each value is read in its own try block and stays null when the API level
 * is too low or the read throws, so one failed probe does not blank the others. The constructor
 * passes the context to CoreUtils.setApplicationContext.
 */
package com.alvotia.core;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;

@SuppressWarnings("unused")
public class StorageInfoCollector implements Marker15 {

    private static final String TAG = CoreUtils.buildTag(StorageInfoCollector.class);

    public StorageInfoCollector(Context context) {
        CoreUtils.setApplicationContext(context);
    }

    public ValueSnapshot collectStorageInfo() {
        ValueSnapshot.ValueSnapshotData conf = new ValueSnapshot.ValueSnapshotData();

        Long internalStorageTotalBytes = null;
        try {
            if (ApiLevels.isAtLeastJellyBeanMr2()) {
                File internalStorageDirectory = Environment.getDataDirectory();
                StatFs stat = new StatFs(internalStorageDirectory.getPath());
                // The long-returning StatFs methods need API 18, which is what the Jelly Bean MR2
                // check covers. The total is block count times block size; for example, 1,000,000
                // blocks of 4,096 bytes give 4,096,000,000 bytes.
                long blockSize = stat.getBlockSizeLong();
                long totalBlocks = stat.getBlockCountLong();
                internalStorageTotalBytes = totalBlocks * blockSize;
            }
        } catch (Exception e) {
        }
        conf.firstLong = internalStorageTotalBytes;

        Long internalStorageFreeBytes = null;
        try {
            if (ApiLevels.isAtLeastJellyBeanMr2()) {
                File internalStorageDirectory = Environment.getDataDirectory();
                StatFs stat = new StatFs(internalStorageDirectory.getPath());
                long blockSize = stat.getBlockSizeLong();
                // Free space counts available blocks, meaning those usable by ordinary apps, not
                // all free blocks including reserved ones.
                long freeBlocks = stat.getAvailableBlocksLong();
                internalStorageFreeBytes = blockSize * freeBlocks;
            }
        } catch (Exception e) {
        }
        conf.secondLong = internalStorageFreeBytes;

        Long externalStorageCreationTime = null;
        try {
            // java.nio.file is available on Android only from API 26, hence the Oreo check.
            if (ApiLevels.isOreoOrLater()) {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                Path externalStoragePath = Paths.get(externalStorageDirectory.getPath());
                BasicFileAttributes externalExternalStorageStats = Files
                        .readAttributes(externalStoragePath, BasicFileAttributes.class);
                // On a file system that does not record creation time, creationTime returns an
                // implementation-specific default instead.
                externalStorageCreationTime = externalExternalStorageStats.creationTime().toMillis();
            }
        } catch (Exception e) {
        }
        conf.thirdLong = externalStorageCreationTime;

        Long cacheCreationTime = null;
        try {
            if (ApiLevels.isOreoOrLater()) {
                File dataCacheDirectory = Environment.getDownloadCacheDirectory();
                Path cachePath = Paths.get(dataCacheDirectory.getPath());
                BasicFileAttributes cacheStats = Files
                        .readAttributes(cachePath, BasicFileAttributes.class);
                cacheCreationTime = cacheStats.creationTime().toMillis();
            }
        } catch (Exception e) {
        }
        conf.fourthLong = cacheCreationTime;

        Boolean isExternalStorageEmulated = null;
        try {
            // Read without a version check; any exception leaves the value null.
            isExternalStorageEmulated = Environment.isExternalStorageEmulated();
        } catch (Exception e) {
        }
        conf.flag = isExternalStorageEmulated;

        return new ValueSnapshot(conf);
    }

}

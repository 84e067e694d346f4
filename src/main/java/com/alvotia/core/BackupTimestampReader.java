package com.alvotia.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class BackupTimestampReader {

    static {
        CoreUtils.buildTag(BackupTimestampReader.class);
    }

    public final Context context;

    public BackupTimestampReader(Context context) {
        this.context = context;
    }

    public Long readBackupTimestamp() {
        long timestamp = 0L;
        FileInputStream fileInputStream = null;
        try {
            File backupDir = getBackupDir();

            if (backupDir == null) {
                return null;
            }

            File file = new File(backupDir, "bkp_check");
            if (!file.exists()) {
                return null;
            }

            fileInputStream = new FileInputStream(file);

            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String backupTimestampString = bufferedReader.readLine();
            if (backupTimestampString != null) {
                timestamp = Long.parseLong(backupTimestampString);
            } else {
                return null;
            }
        } catch (Throwable ignored) {
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        return timestamp;
    }

    public void writeBackupTimestamp(long timestamp) throws IOException {
        File backupDir = getBackupDir();
        if (backupDir == null) {
            return;
        }
        FileOutputStream outputStream = new FileOutputStream(new File(backupDir, "bkp_check"));
        try {
            outputStream.write(String.valueOf(timestamp).getBytes("UTF-8"));
        } finally {
            outputStream.close();
        }
    }

    public final File getBackupDir() {
        if (!ApiLevels.isSupported()) {
            return null;
        }
        File noBackupDir = context.getNoBackupFilesDir();
        if (noBackupDir == null) {
            return null;
        }
        boolean isGlobal = RegionStore.getInstance().isGlobal();
        File backupDir = new File(noBackupDir, isGlobal ? "com.alvotia.core" : "com.inlocomedia.android");
        if (backupDir.exists() || backupDir.mkdirs()) {
            return backupDir;
        }

        return null;
    }
}

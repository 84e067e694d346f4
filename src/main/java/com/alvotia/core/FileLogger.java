package com.alvotia.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class FileLogger {

    public static final AtomicReference<FileLogger> INSTANCE = new AtomicReference<>();

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public final HandlerThread handlerThread;

    public FileLogger(Context context) {
        final Date currentDate = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);
        final String logFilePath = context.getFilesDir().getAbsolutePath()
                + File.separatorChar + "logs";

        handlerThread = new HandlerThread("FileLogger");
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper());

    }

    public static FileLogger getInstance(final Context context) {
        FileLogger instance = INSTANCE.get();
        if (instance == null) {
            INSTANCE.compareAndSet(null, new FileLogger(context));
            return INSTANCE.get();
        } else {
            return instance;
        }
    }

}

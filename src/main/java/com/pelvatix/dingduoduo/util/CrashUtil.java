/*
 * Installs itself as the default uncaught exception handler, remembering the previous one. On a
 * crash it writes the thread name and stack trace to a timestamped file and then passes the
 * exception to the previous handler.
 */
package com.pelvatix.dingduoduo.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes uncaught exceptions to a local log file (crash/crash-yyyyMMdd-HHmmss.log in the app's
 * files), then hands them to the handler that was installed before.
 */
public class CrashUtil implements Thread.UncaughtExceptionHandler {
    private static final CrashUtil INSTANCE = new CrashUtil();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mDir;

    private CrashUtil() {
    }

    public static CrashUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        File base = context.getExternalFilesDir(null);
        // Falls back to internal files when getExternalFilesDir returns null because external
        // storage is not available.
        mDir = new File(base == null ? context.getFilesDir() : base, "crash");
        // Skipping when already installed keeps mDefaultHandler from becoming this object, which
        // would make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any failure to write the log is only logged, so the exception still reaches the previous
        // handler below.
        try {
            if (mDir.exists() || mDir.mkdirs()) {
                String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".log";
                try (PrintWriter writer = new PrintWriter(new FileWriter(new File(mDir, name)))) {
                    writer.println("thread: " + thread.getName());
                    throwable.printStackTrace(writer);
                }
            }
        } catch (Exception e) {
            Log.e("CrashUtil", "cannot write crash log", e);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}

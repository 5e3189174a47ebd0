/*
 * Logs a message at verbose level, split into chunks of at most 2000 characters.
 */
package com.pelvatix.core.core.websocket.misc;

import android.util.Log;

public class LongLog {
    private static final int MAX_LOG_SIZE = 2000;

    private LongLog() {
    }

    public static void v(String tag, String msg) {
        // Runs length/2000 + 1 times, so a 4500-character message logs 0–2000, 2000–4000 and
        // 4000–4500, while an exactly 4000-character message ends with an empty chunk.
        for (int i = 0; i <= msg.length() / MAX_LOG_SIZE; i++) {
            int start = i * MAX_LOG_SIZE;
            int end = (i + 1) * MAX_LOG_SIZE;
            end = end > msg.length() ? msg.length() : end;
            Log.v(tag, msg.substring(start, end));
        }
    }
}

package com.pelvatix.dingduoduo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvatix.dingduoduo.app.App;

/**
 * File paths of picked content and raw resource descriptors.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /** The file path behind a file or media content Uri; null when it cannot be found. */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        }
        return path;
    }

    /** A descriptor of the raw resource (for the sound player). */
    public static AssetFileDescriptor getRawFileDescription(int rawId) {
        return App.getContext().getResources().openRawResourceFd(rawId);
    }
}

/*
 * Builds an intent for the system crop action through a fluent chain. of sets the source image,
 * the output Uri with read and write grants, and JPEG output. withOutput and asSquare add size
 * extras and 1:1 aspect extras, and start launches the intent for a result. Options must be set
 * before start, since the intent is sent then.
 */
package com.pelvatix.dingduoduo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class CropUtils {

    private static final String OUTPUT_X = "outputX";
    private static final String OUTPUT_Y = "outputY";
    private static final String ASPECT_X = "aspectX";
    private static final String ASPECT_Y = "aspectY";
    private Intent cropIntent;

    private CropUtils(Uri source, Uri des) {
        cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The crop activity writes its result to des, named by EXTRA_OUTPUT.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, des);
        cropIntent.putExtra("crop", "true");
        cropIntent.setDataAndType(source, "image/*");
        cropIntent.putExtra("outputFormat", "JPEG");
    }

    public static CropUtils of(Uri source, Uri des) {
        return new CropUtils(source, des);
    }

    public CropUtils withOutput(int width, int height) {
        cropIntent.putExtra(OUTPUT_X, width);
        cropIntent.putExtra(OUTPUT_Y, height);
        return this;
    }

    public CropUtils asSquare() {
        cropIntent.putExtra(ASPECT_X, 1);
        cropIntent.putExtra(ASPECT_Y, 1);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(cropIntent, requestCode);
    }
}

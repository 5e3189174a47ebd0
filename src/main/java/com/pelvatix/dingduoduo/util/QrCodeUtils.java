package com.pelvatix.dingduoduo.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes and one-dimensional bar codes as bitmaps (zxing).
 */
public final class QrCodeUtils {
    private QrCodeUtils() {
    }

    /** A QR code of the text filling width x height, with the quiet-zone margin (in modules); null on failure. */
    public static Bitmap createQRCode(String content, int width, int height, int margin) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        return encode(content, BarcodeFormat.QR_CODE, width, height, hints);
    }

    /** A Code 128 bar code of the text; null on failure. */
    public static Bitmap createOneCode(String content, int width, int height) {
        return encode(content, BarcodeFormat.CODE_128, width, height, null);
    }

    private static Bitmap encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, Object> hints) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}

/*
 * Turns a string into a QR code, or a picture file into a scaled bitmap, and emits ESC/POS bytes
 * that print it as one centered raster image. Both public methods return three commands to be sent
 * in order: center alignment, the raster block built by raster, then left alignment so later text
 * is not centered. On failure the list is empty. raster is shared and takes its dots from a Dots
 * source, which is either the QR bit matrix or a bitmap thresholded by isDark.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生成二维码与Logo的位图打印命令（ESC/POS GS v 0 光栅位图，居中）
 */
public class QrCodeUtil {
    private static final String LOG_TAG = QrCodeUtil.class.getSimpleName();

    /**
     * Requested side in dots. zxing may return a larger matrix, so raster is given the matrix's
     * own width and height.
     */
    private static final int QR_CODE_SIZE = 240;
    private static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    private static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};

    /**
     * Content zxing can't encode (such as an empty string) prints nothing.
     */
    public static List<byte[]> getQrCodeForUrl(String url) {
        List<byte[]> commands = new ArrayList<>();
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Narrows the blank border around the code to one module.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, hints);
            // Commands are added only after encode succeeds, so a failure leaves the list empty
            // rather than holding a lone center command.
            commands.add(ALIGN_CENTER);
            commands.add(raster(matrix.getWidth(), matrix.getHeight(), matrix::get));
            commands.add(ALIGN_LEFT);
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(LOG_TAG, "getQrCodeForUrl():", e);
        }
        return commands;
    }

    /**
     * Scales the picture at path to width x height; a missing or unreadable file prints nothing.
     */
    public static List<byte[]> createLogoFromLocal(String path, int width, int height) {
        List<byte[]> commands = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return commands;
        }
        // raster reads exactly width x height pixels, which is the size createScaledBitmap gives
        // the scaled copy.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        commands.add(ALIGN_CENTER);
        commands.add(raster(width, height, (x, y) -> isDark(scaled.getPixel(x, y))));
        commands.add(ALIGN_LEFT);
        return commands;
    }

    private interface Dots {
        boolean get(int x, int y);
    }

    /**
     * GS v 0: header, then rows of (width + 7) / 8 bytes, leftmost dot in the high bit, 1 = black.
     */
    private static byte[] raster(int width, int height, Dots dots) {
        // Rounds up so a partial last byte holds the rightmost dots: width 240 gives 30 bytes per
        // row and a command of 8 + 30 x 240 = 7208 bytes, while width 10 gives 2 bytes per row.
        int rowBytes = (width + 7) / 8;
        byte[] cmd = new byte[8 + rowBytes * height];
        cmd[0] = 0x1D;
        cmd[1] = 0x76;
        cmd[2] = 0x30;
        cmd[3] = 0x00;
        // Bytes per row, then the row count, each written as low byte then high byte.
        cmd[4] = (byte) rowBytes;
        cmd[5] = (byte) (rowBytes >> 8);
        cmd[6] = (byte) height;
        cmd[7] = (byte) (height >> 8);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (dots.get(x, y)) {
                    // For example, x = 9 sets bit 0x80 >> 1 = 0x40 in the row's second byte. The
                    // array starts zeroed, so dots never set stay white.
                    cmd[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return cmd;
    }

    private static boolean isDark(int color) {
        // Mostly transparent pixels count as white, whatever their color.
        if (Color.alpha(color) < 128) {
            return false;
        }
        // Brightness uses weights that sum to 1000 and is compared with 128 scaled by 1000. Mid
        // gray (128,128,128) gives 128000, which is not below the limit, so it prints white.
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 128 * 1000;
    }
}

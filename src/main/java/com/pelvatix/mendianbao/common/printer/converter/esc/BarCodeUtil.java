/*
 * Builds the command list that prints a one-dimensional barcode for EscConverter: centre
 * alignment, three fixed command arrays, a header, the code bytes, then left alignment so that
 * following text is not left centred.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成一维条码utils
 */
public class BarCodeUtil {

    public static final byte[] COMMOND_ALIGN_LEFT = {};
    public static final byte[] COMMOND_ALIGN_CENTER = {};
    public static final byte[] COMMOND_ALIGN_RIGHT = {};

    public static List<byte[]> getBarCodeForUrl(String code) {
        List<byte[]> barCodeCommands = new ArrayList<>();
        barCodeCommands.add(COMMOND_ALIGN_CENTER);
        byte[] barCodeHeader = {};

        // Uses the platform default charset, not GBK; a null code throws NullPointerException.
        byte[] codeContent = code.getBytes();
        barCodeCommands.add(new byte[]{});
        barCodeCommands.add(new byte[]{});
        barCodeCommands.add(new byte[]{});
        barCodeCommands.add(barCodeHeader);
        barCodeCommands.add(codeContent);

        barCodeCommands.add(COMMOND_ALIGN_LEFT);

        return barCodeCommands;
    }

}

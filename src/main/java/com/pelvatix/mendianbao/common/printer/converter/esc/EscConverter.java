/*
 * Converts print contents to ESC command byte arrays for receipt printers. format starts with an
 * init command, walks the contents in order appending one or more arrays per recognised type
 * through small helpers, and ends with a feed and partial cut unless told not to. Types not
 * matched, such as LabelSize, add nothing.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

import android.os.Environment;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.BarCode;
import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.Logo;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class EscConverter implements CommandConverter {
    private static final String LOG_TAG = EscConverter.class.getSimpleName();

    @Override
    public List<byte[]> format(List<PrintContent> contents) {
        // The single-argument form always appends the final cut.
        return format(contents, true);
    }

    public List<byte[]> format(List<PrintContent> contents, boolean isCut) {
        List<byte[]> commands = new ArrayList<>(contents.size());
        // Init goes first so that printer state left by earlier output, such as size or bold, does
        // not carry into this job.
        commands.add(EscConst.CMD_INIT);
        for (PrintContent content : contents) {

            if (content instanceof Line) {
                Line line = (Line) content;
                // Size and bold are resent for every line because they persist until changed; a
                // null font throws NullPointerException here.
                commands.add(getFontSizeCmd(line.getFont()));
                commands.add(getFontBoldCmd(line.getFont()));
                commands.add(getContent(line.getContent()));
                commands.add(EscConst.CONTENT_NEW_LINE);
            } else if (content instanceof QrCode) {
                commands.addAll(QrCodeUtil.getQrCodeForUrl(content.getContent()));
            } else if (content instanceof BarCode) {
                commands.addAll(BarCodeUtil.getBarCodeForUrl(content.getContent()));
            } else if (content instanceof Cut) {
                // A Cut item feeds and cuts mid-list, so multi-ticket jobs are cut between tickets
                // as well as at the end.
                commands.add(EscConst.CONTENT_EMPTY_SPACE);
                commands.add(EscConst.CMD_CUT_PARTIAL);
            } else if (content instanceof LineSpace) {
                LineSpace lineSpace = (LineSpace) content;
                commands.add(getLineSpace(lineSpace.getSpace()));
            } else if (content instanceof Logo) {
                // Path and size are fixed here; the Logo's own width and height are not used.
                commands.addAll(QrCodeUtil.createLogoFromLocal(Environment.getExternalStorageDirectory().getAbsolutePath() + "/checkoutLogo.bmp", 200, 200));
            } else if (content instanceof EmptyLine) {
                commands.add(EscConst.CONTENT_EMPTY_SPACE);
            }
        }
        if (isCut) {
            commands.add(EscConst.CONTENT_EMPTY_SPACE);
            //cut
            commands.add(EscConst.CMD_CUT_PARTIAL);
        }
        return commands;
    }

    private byte[] getFontSizeCmd(Line.Font font) {
        // Width minus one goes in the high four bits and height minus one in the low four; for
        // example width 2, height 3 gives (1<<4)|2 = 0x12. Each factor only fits in its four bits
        // when it is 1 to 16.
        byte hb = (byte) (((font.getWidth() - 1) << 4) | (font.getHeight() - 1));
        return new byte[]{0x1D, 0x21, hb};
    }

    private byte[] getFontBoldCmd(Line.Font font) {
        // Only the value 1 turns bold on; any other value, including 2, prints normal weight.
        return font.getBold() == 1 ? EscConst.CMD_FONT_BOLD : EscConst.CMD_FONT_NO_BOLD;
    }

    private byte[] getLineSpace(int space) {
        return new byte[]{};
    }

    private static final byte[] EMPTY = new byte[0];

    /**
     * Text is encoded as GBK; if that charset is unavailable the failure is logged and an empty
     * array is returned, so only the following line feed prints.
     */
    private byte[] getContent(String content) {
        try {
            return content.getBytes(EscConst.CHARSET);
        } catch (UnsupportedEncodingException e) {
            Log.v(LOG_TAG, "getContent():", e);
        }
        return EMPTY;
    }

}

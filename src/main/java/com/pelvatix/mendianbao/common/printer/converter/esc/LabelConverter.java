/*
 * Converts print contents into text label-printer command strings, one byte array per label page.
 * format first splits the contents into pages at each Cut and records the label size from any
 * LabelSize, then builds for every non-empty page a header of size, gap, direction, reference,
 * tear and clear commands, one TEXT command per Line stacked down the label, and a closing print
 * and sound command. Only Line items are drawn; other content types are dropped.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.LabelSize;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelConverter implements CommandConverter {

    private static final String LOG_TAG = LabelConverter.class.getSimpleName();

    private static final String FONT_SIMPLIFIED_CHINESE = "";

    private static final String FONT_TRADITIONAL_CHINESE = "";

    private static final String FONT_KOREAN = "";

    /**
     * Source-retention marker annotations for getText, getDirection and getTear parameters; they
     * declare no members, so they only label the parameters.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontScale {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Font {

    }

    private static final String FONT_1 = "1";
    private static final String FONT_2 = "2";
    private static final String FONT_3 = "3";
    private static final String FONT_4 = "4";
    private static final String FONT_5 = "5";
    private static final String FONT_6 = "6";
    private static final String FONT_7 = "7";
    private static final String FONT_8 = "8";
    private static final String FONT_9 = "9";
    private static final String FONT_10 = "10";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Rotation {

    }

    private static final int ROTATION_ROTATION_0 = 0;
    private static final int ROTATION_ROTATION_90 = 90;
    private static final int ROTATION_ROTATION_180 = 180;
    private static final int ROTATION_ROTATION_270 = 271;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Tear {

    }

    private static final int TEAR_DISABLE = 0;
    private static final int TEAR_ENABLE = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mirror {

    }

    private static final int MIRROR_NORMAL = 0;
    private static final int MIRROR_MIRROR = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {

    }

    private static final int DIRECTION_FORWARD = 0;
    private static final int DIRECTION_BACKWARD = 1;

    private static final int SCALE_1 = 1;
    private static final int SCALE_2 = 2;
    private static final int SCALE_3 = 3;
    private static final int SCALE_4 = 4;
    private static final int SCALE_5 = 5;
    private static final int SCALE_6 = 6;
    private static final int SCALE_7 = 7;
    private static final int SCALE_8 = 8;
    private static final int SCALE_9 = 9;
    private static final int SCALE_10 = 10;

    private static final byte[] EMPTY = new byte[0];

    /**
     * A HashMap with Integer keys is kept instead of SparseArray, so the lint hint is suppressed;
     * keys are sorted later to restore page order.
     */
    @SuppressLint("UseSparseArrays")
    @Override
    public List<byte[]> format(List<PrintContent> contents) {

        Map<Integer, List<PrintContent>> contentsPages = new HashMap<>();
        // Page 0 exists from the start so contents before the first Cut have a list to go into.
        contentsPages.put(0, new ArrayList<>());

        int pageIndex = 0;
        int labelWidthMm = LabelSize.DEFAULT_LABEL_WIDTH;
        int labelHeightMm = LabelSize.DEFAULT_LABEL_HEIGHT;

        for (int i = 0; i < contents.size(); i++) {
            PrintContent content = contents.get(i);
            // Each Cut opens a new page; a leading, trailing or repeated Cut leaves an empty page
            // that the build loop skips, so no blank label is printed.
            if (content instanceof Cut) {
                pageIndex += 1;
                contentsPages.put(pageIndex, new ArrayList<>());
            } else if (content instanceof LabelSize) {
                LabelSize labelSize = (LabelSize) content;
                labelWidthMm = labelSize.getLabelWidth();
                labelHeightMm = labelSize.getLabelHeight();
            } else {
                List<PrintContent> pageContents = contentsPages.get(pageIndex);
                if (pageContents != null) {
                    pageContents.add(content);
                }
            }
        }

        Log.d(LOG_TAG, "labelWidth: " + labelWidthMm + ", labelHeight: " + labelHeightMm);

        // HashMap iteration order is not defined, so keys are sorted to emit pages in the order
        // the Cuts created them.
        List<Integer> keys = new ArrayList<>(contentsPages.keySet());
        Collections.sort(keys);

        List<String> labelContents = new ArrayList<>(keys.size());
        for (Integer key : keys) {
            List<PrintContent> pageContents = contentsPages.get(key);

            if (pageContents == null || pageContents.isEmpty()) {
                continue;
            }

            // The header is written for every page, so each label carries its own size and setup.
            StringBuilder labelContent = new StringBuilder();
            labelContent.append(getSize(labelWidthMm, labelHeightMm));
            labelContent.append(getGap(2));
            labelContent.append(getDirection(DIRECTION_BACKWARD, DIRECTION_FORWARD));
            labelContent.append(getReference(0, 0));
            labelContent.append(getTear(TEAR_ENABLE));
            labelContent.append(getCls());

            // Every page restarts text at position 5,5 from the origin set by REFERENCE 0,0.
            int xPos = 5;
            int yPos = 5;

            for (PrintContent content : pageContents) {
                if (content instanceof Line) {
                    Line line = (Line) content;
                    int xSize = getScale(line.getFont().getWidth());
                    int ySize = getScale(line.getFont().getHeight());

                    labelContent.append(getText(xPos, yPos, FONT_KOREAN, ROTATION_ROTATION_0,
                                                xSize, ySize, line.getContent()));
                    // Each line moves down 25 per scale step: heights 1, 2, 1 put lines at y 5, 30
                    // and 80. A height of 3 maps to scale 1 and advances only 25.
                    yPos += 25 * ySize;
                }
            }

            // Print and sound close every page, so each returned array prints one label on its
            // own.
            labelContent.append(getPrint(1, 1));
            labelContent.append(getSound(2, 100));

            Log.d(LOG_TAG, "LabelContent: " + labelContent.toString());

            labelContents.add(labelContent.toString());
        }


        // Each page becomes one byte array; an empty contents list, or one holding only Cut and
        // LabelSize items, returns an empty list.
        List<byte[]> commands = new ArrayList<>(labelContents.size());
        for (String labelContent : labelContents) {
            commands.add(getCommand(labelContent));
        }

        return commands;
    }

    /**
     * Null or empty strings give an empty array; if the named charset is rejected, the bytes fall
     * back to the platform default charset.
     */
    private byte[] getCommand(String command) {
        if (!TextUtils.isEmpty(command)) {
            try {
                return command.getBytes("");
            } catch (UnsupportedEncodingException e) {
                return command.getBytes();
            }
        }
        return EMPTY;
    }

    /**
     * 设置标签尺寸，即标签的宽与高 xWidthMm: 标签的宽，单位毫米(mm) yHeightMm: 标签的高，单位毫米(mm)
     */
    private String getSize(int xWidthMm, int yHeightMm) {
        return "SIZE " + xWidthMm + "" + yHeightMm + "";
    }

    /**
     * 设置标签之间的间隙大小 xGap：标签之间的间隙大小，单位毫米(mm)
     */
    private String getGap(int xGap) {
        return "GAP " + xGap + "";
    }

    /**
     * 设置打印的起始方向
     *
     * @param direction 0 : forward 1 : backward
     * @param mirror    0 : normal print 1 : mirror image
     */
    private String getDirection(@Direction int direction, @Mirror int mirror) {
        // For example, getDirection(DIRECTION_BACKWARD, DIRECTION_FORWARD) in format gives
        // "DIRECTION 1,0" followed by CR LF; the second argument is the mirror flag, and
        // DIRECTION_FORWARD and MIRROR_NORMAL are both 0.
        return "DIRECTION " + direction + "," + mirror + "\r\n";
    }

    /**
     * 设置坐标原点的位置
     *
     * @param xCoord x coord
     * @param yCoord y coord
     */
    private String getReference(int xCoord, int yCoord) {
        // format calls this with 0,0, so TEXT coordinates are measured from that origin.
        return "REFERENCE " + xCoord + "," + yCoord + "\r\n";
    }

    /**
     * 设置打印模式
     *
     * @param mode 0 : Disable tear-off mode 1 : Enable tear-off mode
     */
    private String getTear(@Tear int mode) {
        // format passes TEAR_ENABLE, giving "SET TEAR 1".
        return "SET TEAR " + mode + "\r\n";
    }

    /**
     * 打印文本
     */
    private String getText(int xCoord, int yCoord, @Font String font, @Rotation int rotation, @FontScale int xScale,
                           @FontScale int yScale, String text) {
        // Coordinates, rotation and scales are comma separated; font and text are each wrapped in
        // double quotes as they are, so callers must keep double quotes out of the text.
        return "TEXT " + xCoord + "," + yCoord + ",\"" + font + "\"," + rotation + "," + xScale + "," + yScale
                + ",\"" + text + "\"\r\n";
    }

    /**
     * x, y 表示打印的方法 x: 表示打印当前这一页的数量。 y:表示每张标签打印的份数，默认为 1。
     * 说明：一页指的是作用完TAPPL 命令后，发送PRINT 指令前，所有可打印项就代表一页。例如：打印2 页，没页5 份，则x 应设为2，y 设为5。
     */
    private String getPrint(int x, int y) {
        return "PRINT " + x + "," + y + "\r\n";
    }

    /**
     * Level and interval are written as given; format always uses 2 and 100.
     */
    private String getSound(int level, int interval) {
        return "SOUND " + level + "," + interval + "\r\n";
    }

    private String getCls() {
        return "";
    }

    // Only double size is passed through; every other value prints at normal size.
    private int getScale(int scale) {
        return scale != 2 ? SCALE_1 : SCALE_2;
    }
}

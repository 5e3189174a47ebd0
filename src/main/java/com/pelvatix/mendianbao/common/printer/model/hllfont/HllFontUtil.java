/*
 * Turns newline-separated printer markup into an ordered list of PrintContent items. format splits
 * the text, lets getLineType pick each line's tag, and passes the tag's fields to getLineFont,
 * getLogo, getLineSpace or getLabelSize to build Line, Logo, QrCode, Cut, LineSpace, LabelSize or
 * EmptyLine objects. Untagged lines print as default-font text, and numbers that fail to parse
 * fall back to defaults instead of throwing. The class keeps no mutable state.
 */
package com.pelvatix.mendianbao.common.printer.model.hllfont;

import android.text.TextUtils;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.LabelSize;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.LineSpace;
import com.pelvatix.mendianbao.common.printer.converter.content.Logo;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.converter.content.QrCode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HllFontUtil {
    
    private static final String LOG_TAG = HllFontUtil.class.getSimpleName();
    
    private static final String HLL_NEW_LINE = "\n";
    private static final String HLL_FONT_START = "<HLLFONT-";
    private static final String HLL_FONT_END = ">";
    private static final String HLL_QR_CODE = "<QR-CODE>";
    private static final String HLL_CUT = "<HLLFONT-PAPERCUT>";
    private static final String SAAS_LINE_SPACE = "<LineSpacing-";
    private static final String SAAS_CHECKOUT_LOGO = "<Logo-";
    private static final String CLOUD_LABEL_SIZE = "<LABELSIZE-";
    private static final int DEFAULT_LINESPACE = 8;
    
    /**
     * Codes from getLineType that format switches on; TYPE_UNKNOWN means no tag matched.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_QR_CODE = 1;
    private static final int TYPE_CUT = 2;
    private static final int TYPE_LINE_SPACE = 3;
    private static final int TYPE_LABEL_SIZE = 4;
    private static final int TYPE_UNKNOWN = -1;
    /**
     * Source-only marker with no members, placed on getLineType's return to tag it as one of these
     * codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LineType {}
    
    private HllFontUtil() {
        // Hidden
    }
    
    /**
     * Yields items in input order. String.split drops trailing empty strings, so newlines at the
     * end of content add no EmptyLine, while blank or whitespace-only lines in between do; e.g.
     * "<HLLFONT-2-2-0>Total\n\n<HLLFONT-PAPERCUT>" gives a Line "Total", an EmptyLine and a Cut.
     */
    public static List<PrintContent> format(String content) {
        // 以换行符分割
        List<String> contents = Arrays.asList(content.split(HLL_NEW_LINE));
        List<PrintContent> result = new ArrayList<>(contents.size());
        String line;
        for (int i = 0, size = contents.size(); i < size; i++) {
            line = contents.get(i);
            switch (getLineType(line)) {
                case TYPE_CONTENT:  // 文本
                    try {
                        // formatted like <HLLFONT-x-x-x>...
                        String fontLine = line.substring(HLL_FONT_START.length());
                        // fontLine drops the prefix so the fields start at index 0: for
                        // "<HLLFONT-2-2-0>Total" it is "2-2-0>Total", end is 5, the font fields
                        // are 2, 2, 0 and the text is "Total".
                        int end = fontLine.indexOf(HLL_FONT_END);
                        if (fontLine.length() > end && end != -1) {
                            String fontSetting = fontLine.substring(0, end);
                            Line.Font font = getLineFont(fontSetting.split("-"));
                            String lineContent = fontLine.substring(end + 1);
                            // Only a Logo tag is honoured after the font tag; other text starting
                            // with '<' adds nothing to the result.
                            if (lineContent.startsWith("<")) {
                                if (lineContent.startsWith(SAAS_CHECKOUT_LOGO)) {  // 版式中的Logo标识 如<Logo-0-1-2-2-2>
                                    // The multiplier is the text between the line's last '-' and
                                    // last '>': "1-1-0><Logo-0-1-2-2-2>" gives "2", so the logo is
                                    // twice the font's width and height.
                                    String multiplier = fontLine.substring(fontLine.lastIndexOf("-") + 1, fontLine.lastIndexOf(">"));
                                    result.add(getLogo(font.getWidth(), font.getHeight(), multiplier));
                                }
                            } else if (TextUtils.isEmpty(lineContent.trim())) {
                                result.add(EmptyLine.getInstance());
                            } else {
                                // 普通文本
                                result.add(new Line(lineContent, font));
                            }
                        } else {
                            // No '>' after the prefix: the raw line, prefix included, prints in
                            // the default font, as it also does in the catch below when slicing
                            // throws.
                            result.add(new Line(line, Line.Font.forDefault()));
                        }
                    } catch (Exception e) {
                        result.add(new Line(line, Line.Font.forDefault()));
                    }
                    break;
                case TYPE_QR_CODE:  // 二维码
                    // Removes every occurrence of the QR tag; the rest of the line is the QR
                    // payload.
                    line = line.replace(HLL_QR_CODE, "");
                    result.add(new QrCode(line));
                    break;
                case TYPE_CUT:  // 切刀
                    result.add(Cut.getInstance());
                    break;
                case TYPE_LINE_SPACE:  // 行间距 <LineSpacing-0>
                    // The value lies between the prefix and the first '>', which the line must
                    // contain: "<LineSpacing-12>" gives "12".
                    int tagEnd = line.indexOf(">");
                    line = line.substring(SAAS_LINE_SPACE.length(), tagEnd);
                    result.add(getLineSpace(line));
                    break;
                case TYPE_LABEL_SIZE:  // 标签尺寸 <LABELSIZE-60-40>
                    // For "<LABELSIZE-60-40>" this leaves "60-40>", then "60-40", giving width 60
                    // and height 40.
                    line = line.substring(CLOUD_LABEL_SIZE.length());
                    line = line.substring(0, line.indexOf(">"));
                    result.add(getLabelSize(line.split("-")));
                    break;
                case TYPE_UNKNOWN:  // 文本
                default:
                    // 空行生成空行对象
                    if (TextUtils.isEmpty(line.trim())) {
                        result.add(EmptyLine.getInstance());
                    } else {
                        result.add(new Line(line, Line.Font.forDefault()));
                    }
                    break;
            }
            
        }
        
        return result;
    }
    
    @LineType
    public static int getLineType(String line) {
        if (line.equals(HLL_CUT)) {
            return TYPE_CUT;
        }
        if (line.startsWith(HLL_FONT_START)) {
            return TYPE_CONTENT;
        }
        if (line.startsWith(HLL_QR_CODE)) {
            return TYPE_QR_CODE;
        }
        if (line.startsWith(SAAS_LINE_SPACE)) {
            return TYPE_LINE_SPACE;
        }
        if (line.startsWith(CLOUD_LABEL_SIZE)) {
            return TYPE_LABEL_SIZE;
        }
        return TYPE_UNKNOWN;
    }
    
    /**
     * Needs at least three fields (width, height, type); extras are ignored and fewer give the
     * default font. Parsing stops at the first bad field, so "2-x-0" keeps width 2 and leaves
     * height and type at 1.
     */
    public static Line.Font getLineFont(String[] fontSettings) {
        Line.Font result;
        // formatted like <HLLFONT-x-x-x>
        if (fontSettings.length > 2) {  // formatted like x-x-x
            int type, width, height;
            type = width = height = 1;
            try {
                width = Integer.parseInt(fontSettings[0]);
                height = Integer.parseInt(fontSettings[1]);
                type = Integer.parseInt(fontSettings[2]);
            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, "getLineFont():", e);
            }
            result = Line.Font.forFont(width, height, type);
        } else {
            // 若非预期字体格式，采用默认字号
            result = Line.Font.forDefault();
        }
        
        return result;
    }
    
    /**
     * A non-numeric or empty value gives DEFAULT_LINESPACE, 8.
     */
    public static LineSpace getLineSpace(String lineSpaceString) {
        try {
            int lineSpace = Integer.parseInt(lineSpaceString);
            return new LineSpace(lineSpace);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // return default line space
            return new LineSpace(DEFAULT_LINESPACE);
        }
    }
    
    /**
     * If the multiplier is not a number the factor stays 1, so the logo takes the font's width and
     * height unchanged.
     */
    public static Logo getLogo(int defWidth, int defHeight, String multiplier) {
        int factor = 1;  // Default value
        try {
            factor = Integer.parseInt(multiplier);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        int width = defWidth * factor;
        int height = defHeight * factor;
        return new Logo(width, height);
    }
    
    /**
     * Needs two fields, otherwise the default label; a bad field and any after it keep the
     * LabelSize defaults, so "60-x" gives width 60 and the default height.
     */
    public static LabelSize getLabelSize(String[] sizeString) {
        LabelSize result;
        if (sizeString.length > 1) {
            int width = LabelSize.DEFAULT_LABEL_WIDTH, height = LabelSize.DEFAULT_LABEL_HEIGHT;
            try {
                width = Integer.parseInt(sizeString[0]);
                height = Integer.parseInt(sizeString[1]);
            } catch (NumberFormatException e) {
                Log.e(LOG_TAG, "getLabelSize():", e);
            }
            result = LabelSize.forLabelSize(width, height);
        } else {
            result = LabelSize.forDefault();
        }
        return result;
    }
}

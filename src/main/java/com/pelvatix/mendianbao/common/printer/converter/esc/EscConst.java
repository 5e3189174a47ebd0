/*
 * Package-private, non-instantiable ESC command bytes and the GBK text charset used by
 * EscConverter. CONTENT_NEW_LINE and CONTENT_EMPTY_SPACE are both a single line feed, so either
 * ends or adds a line.
 */
package com.pelvatix.mendianbao.common.printer.converter.esc;

 class EscConst {

    public static final String CHARSET = "GBK";

    public static final byte[] CMD_INIT = {0x1B, 0x40};
    public static final byte[] CMD_FONT_SIZE_DEFAULT = {};
    public static final byte[] CMD_FONT_BOLD = {0x1B, 0x45, 0x01};
    public static final byte[] CMD_FONT_NO_BOLD = {0x1B, 0x45, 0x00};
    public static final byte[] CMD_CUT = {};
    public static final byte[] CMD_CUT_PARTIAL = {0x1D, 0x56, 0x01};

    public static final byte[] CONTENT_NEW_LINE = {0x0A};
    public static final byte[] CONTENT_EMPTY_SPACE = {0x0A};

    private EscConst() {}
}

package com.pelvatix.mendianbao.common.printer.converter.esc;

 class EscConst {

    public static final String CHARSET = "";

    public static final byte[] CMD_INIT = {0x1B, 0x40};
    public static final byte[] CMD_FONT_SIZE_DEFAULT = {};
    public static final byte[] CMD_FONT_BOLD = {};
    public static final byte[] CMD_FONT_NO_BOLD = {};
    public static final byte[] CMD_CUT = {};
    public static final byte[] CMD_CUT_PARTIAL = {};

    public static final byte[] CONTENT_NEW_LINE = {0x0A};
    public static final byte[] CONTENT_EMPTY_SPACE = {0x0A};

    private EscConst() {}
}

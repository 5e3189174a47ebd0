/*
 * Holds one printer's settings: type, name, address, port, paper size, remark and USB serial
 * number, with plain getters and setters. Paper size starts at 80 and the USB serial at an empty
 * string, while the version is fixed at 1 and has no setter.
 */
package com.pelvatix.dingduoduo.module.printer;

/**
 * 打印机配置相应的，存储配置
 */
public class PrinterConfigModel {
    /**
     * Paper widths in millimetres; PrintTransFormUtil compares page sizes with these values to
     * choose 32- or 48-column layouts.
     */
    public final static int PRINTER_PAGE_SIZE_58 = 58;
    public final static int PRINTER_PAGE_SIZE_80 = 80;
    private final static int VERSION = 1;
    private int mPrinterType;
    private String mName;
    private String mAddress;
    private int mPort;
    private int mPageSize = PRINTER_PAGE_SIZE_80;
    private String mRemark;
    /**
     * Final and taken from VERSION, so every instance reports 1.
     */
    private final int mVersion = VERSION;
    private String mUsbSerialNumber = "";

    public int getPrinterType() {
        return mPrinterType;
    }

    public void setPrinterType(int mPrinterType) {
        this.mPrinterType = mPrinterType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int mPort) {
        this.mPort = mPort;
    }

    public int getPageSize() {
        return mPageSize;
    }

    /**
     * Any int is accepted; PrintTransFormUtil treats values other than 58 as 80 when choosing
     * widths, while getDottedLine and getFoodOrderPrintStr return empty strings for them.
     */
    public void setPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public int getVersion() {
        return mVersion;
    }

    public String getUsbSerialNumber() {
        return mUsbSerialNumber;
    }

    public void setUsbSerialNumber(String mUsbSerialNumber) {
        this.mUsbSerialNumber = mUsbSerialNumber;
    }

    @Override
    public String toString() {
        // Lists every field; string concatenation prints null fields as 'null'.
        return "PrinterConfigModel(" +
                "mPrinterType=" + mPrinterType +
                ", mName=" + mName +
                ", mAddress=" + mAddress +
                ", mPort=" + mPort +
                ", mPageSize=" + mPageSize +
                ", mRemark=" + mRemark +
                ", mVersion=" + mVersion +
                ", mUsbSerialNumber=" + mUsbSerialNumber +
                ")";
    }
}

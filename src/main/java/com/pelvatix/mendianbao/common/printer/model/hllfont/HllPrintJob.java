/*
 * Builds print jobs whose content is markup for HllFontUtil: the constructor parses the string
 * once with HllFontUtil.format and stores both the parsed list and the raw text in a PrintTask,
 * passing device name and count on to PrintJob. The shorter forContent overloads fill in an empty
 * device name and a count of 1. The test builders compose a short sample page from the device name
 * and the current time and send it through the same path.
 */
package com.pelvatix.mendianbao.common.printer.model.hllfont;

import android.annotation.SuppressLint;

import com.pelvatix.mendianbao.common.printer.model.PrintJob;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HllPrintJob extends PrintJob {
    
    /**
     * One formatter shared by every test builder for the "yyyy-MM-dd HH:mm:ss" print time.
     */
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    private HllPrintJob(String deviceName, String content, int count) {
        super(deviceName, new PrintTask(HllFontUtil.format(content), content), count);
    }
    
    public static HllPrintJob forContent(String deviceName, String content, int count) {
        return new HllPrintJob(deviceName, content, count);
    }
    
    public static HllPrintJob forContent(String content, int count) {
        return forContent("", content, count);
    }
    
    public static HllPrintJob forContent(String content) {
        return forContent(content, 1);
    }
    
    public static HllPrintJob forTest(String deviceName) {
        StringBuilder content = new StringBuilder();
        content.append("<HLLFONT-1-1-0>打印测试\n");
        content.append("<HLLFONT-1-1-0>--------------------------------\n");
        content.append("<HLLFONT-1-1-0>打印设备: ").append(deviceName).append("\n");
        
        content.append("<HLLFONT-1-1-0>打印时间: ");
        content.append(FORMAT.format(new Date()));
        // The final newlines add no blank lines: format splits with String.split, which drops
        // trailing empty strings.
        content.append("\n");
        content.append("\n");
        content.append("\n");
        return forContent(content.toString(), 1);
    }
    
    public static HllPrintJob forTestLabel(String deviceName) {
        StringBuilder content = new StringBuilder();
        content.append("<HLLFONT-1-1-0>打印测试\n");
        content.append("<HLLFONT-1-1-0>--------------------\n");
        // Here each caption and its value sit on separate lines, and the rule is 20 dashes instead
        // of 32.
        content.append("<HLLFONT-1-1-0>打印设备: \n");
        content.append("<HLLFONT-1-1-0>").append(deviceName).append("\n");
        
        content.append("<HLLFONT-1-1-0>打印时间: \n");
        content.append("<HLLFONT-1-1-0>").append(FORMAT.format(new Date()));
        content.append("\n");
        content.append("\n");
        content.append("\n");
        return forContent(content.toString(), 1);
    }
    
    public static HllPrintJob forTestLabel_60_40(String deviceName) {
        StringBuilder content = new StringBuilder();
        // The leading label-size tag makes the first parsed item a LabelSize of 60 by 40, ahead of
        // the text lines.
        content.append("<LABELSIZE-60-40>\n");
        content.append("<HLLFONT-1-1-0>打印测试\n");
        content.append("<HLLFONT-1-1-0>--------------------\n");
        content.append("<HLLFONT-1-1-0>打印设备: \n");
        content.append("<HLLFONT-1-1-0>").append(deviceName).append("\n");
        
        content.append("<HLLFONT-1-1-0>打印时间: \n");
        content.append("<HLLFONT-1-1-0>").append(FORMAT.format(new Date()));
        content.append("\n");
        content.append("\n");
        content.append("\n");
        return forContent(content.toString(), 1);
    }
}

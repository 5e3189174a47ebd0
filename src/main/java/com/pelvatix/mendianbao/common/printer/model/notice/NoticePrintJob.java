/*
 * Creates NOTICE print jobs: the content string is parsed by NoticePrintUtil.format and stored
 * with its raw text in a PrintTask, while device name and count are passed on to PrintJob.
 */
package com.pelvatix.mendianbao.common.printer.model.notice;

import com.pelvatix.mendianbao.common.printer.model.PrintJob;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

/**
 * NOTICE类型的打印作业。
 */
public class NoticePrintJob extends PrintJob {
    
    private NoticePrintJob(String deviceName, String content, int count) {
        super(deviceName, new PrintTask(NoticePrintUtil.format(content), content), count);
    }
    
    public static NoticePrintJob forContent(String deviceName, String content, int count) {
        return new NoticePrintJob(deviceName, content, count);
    }
}

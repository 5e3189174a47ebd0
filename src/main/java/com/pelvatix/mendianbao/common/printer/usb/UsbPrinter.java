/*
 * Binds the shared printer base to a USB device through two use cases that share one executor: one
 * prints tasks and one opens the cash drawer. printTasks and openCashBox both read the manager and
 * the current device at the moment they are called, so setUsbDevice affects only later jobs.
 * Instances come only from Builder, which needs the manager and device up front and fills in an
 * ESC converter and the UI thread when none are given.
 */
package com.pelvatix.mendianbao.common.printer.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.SingleThreadExecutor;
import com.pelvatix.core.domain.interactor.executor.ThreadExecutor;
import com.pelvatix.core.domain.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.Printer;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * 基于USB的打印机
 */
public class UsbPrinter extends BasePrinter {

    /**
     * mPageSize is private and never reassigned in this class, so getPageSize always returns 58.
     */
    private static final int DEFAULT_PAGE_SIZE = 58;

    /**
     * The field initializer runs before the constructor body, so this one executor exists when
     * both use cases are created with it.
     */
    private final ThreadExecutor mThreadExecutor = new SingleThreadExecutor();

    private UsbOpenCashBoxUseCase mUsbOpenCashBoxUseCase;

    /**
     * 打印数据
     */
    private UsbPrintUseCase mPrintUseCase;

    private UsbManager mUsbManager;

    private UsbDevice mUsbDevice;

    private CommandConverter mConverter;

    private int mPageSize = DEFAULT_PAGE_SIZE;

    private UsbPrinter(
            String printerKey,
            ExecutionThread postExecThread,
            CommandConverter converter,
            int failedQueueSize,
            UsbManager usbManager,
            UsbDevice usbDevice) {
        super(printerKey, failedQueueSize);
        // The converter passed here is the same instance getConverter returns.
        mPrintUseCase = new UsbPrintUseCase(mThreadExecutor, postExecThread, converter);
        mUsbOpenCashBoxUseCase = new UsbOpenCashBoxUseCase(mThreadExecutor, postExecThread);
        mUsbManager = usbManager;
        mUsbDevice = usbDevice;
        mConverter = converter;
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // If no device is set, print throws inside its try block and the observer gets
        // PrintFailedException with the tasks.
        mPrintUseCase.execute(observer, UsbPrintUseCase.Params.forJob(mUsbManager, mUsbDevice, tasks));
    }

    public void openCashBox(){
        // All three callbacks are empty, so the result of opening the drawer never reaches
        // callers; failures show up only in the use case's log.
        mUsbOpenCashBoxUseCase.execute(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, UsbOpenCashBoxUseCase.Params.forJob(mUsbManager, mUsbDevice));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    /**
     * Affects only print and cash-drawer jobs started after this call.
     */
    public void setUsbDevice(UsbDevice device) {
        mUsbDevice = device;
    }

    public UsbDevice getUsbDevice() {
        return mUsbDevice;
    }

    public CommandConverter getConverter() {
        return mConverter;
    }

    public static class Builder {
        private String mPrinterKey;
        private ExecutionThread mPostExecutionThread;
        private CommandConverter mConverter;
        private int mFailedQueueSize;
        private final UsbManager mUsbManager;
        private final UsbDevice mUsbDevice;

        /**
         * The manager and device are fixed when the builder is created; the printer can change the
         * device later through setUsbDevice.
         */
        public Builder(UsbManager usbManager, UsbDevice usbDevice) {
            mUsbManager = usbManager;
            mUsbDevice = usbDevice;
        }

        public Builder printerKey(String printerKey) {
            mPrinterKey = printerKey;
            return this;
        }

        public Builder postExecutionThread(ExecutionThread postExecutionThread) {
            mPostExecutionThread = postExecutionThread;
            return this;
        }

        public Builder converter(CommandConverter converter) {
            mConverter = converter;
            return this;
        }

        public Builder failedQueueSize(int failedQueueSize) {
            mFailedQueueSize = failedQueueSize;
            return this;
        }

        /**
         * Only the converter and post thread get defaults; printerKey stays null and
         * failedQueueSize stays 0 when not set.
         */
        public UsbPrinter build() {
            if (mConverter == null) {
                mConverter = new EscConverter();
            }

            if (mPostExecutionThread == null) {
                mPostExecutionThread = UiThread.getInstance();
            }

            return new UsbPrinter(
                    mPrinterKey,
                    mPostExecutionThread,
                    mConverter,
                    mFailedQueueSize, mUsbManager, mUsbDevice);
        }
    }

    public String getUsbDeviceName() {
        // Falls back to the label "USB" when no device is set.
        return mUsbDevice != null ? mUsbDevice.getDeviceName() : "USB";
    }

    @Override
    public int getPrinterType() {
        return Printer.TYPE_USB;
    }
}

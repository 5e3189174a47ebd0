/*
 * Binds the shared printer base to socket printing. printTasks passes the task list, together with
 * the address and port set at that moment, to NetworkPrintUseCase, which reports progress to the
 * given observer. The address and port are plain mutable fields, so setAddress must be called
 * before printing, and a later change affects only later jobs. Instances come only from Builder,
 * which fills in an ESC converter and the UI thread when none are supplied.
 */
package com.pelvatix.mendianbao.common.printer.network;

import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.Printer;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

/**
 * 基于网络的打印机
 *
 */
public class NetworkPrinter extends BasePrinter {

    private static final String LOG_TAG = NetworkPrinter.class.getSimpleName();
    /**
     * The port used by the one-argument setAddress.
     */
    public static final int DEFAULT_PORT = 9100;

    private NetworkPrintUseCase mNetworkPrintUseCase;

    private CommandConverter mConverter;

    private String mAddress;
    private int mPort;

    private static final int DEFAULT_PAGE_SIZE = 80;
    /**
     * getPageSize returns 80 until setPageSize replaces it; the value is not checked.
     */
    private int mPageSize = DEFAULT_PAGE_SIZE;

    private NetworkPrinter(
            String printerKey,
            ExecutionThread postExecThread,
            CommandConverter converter,
            int failedQueueSize
    ) {
        super(printerKey, failedQueueSize);

        mConverter = converter;
        // The same converter is stored for getConverter and handed to the use case, so both see
        // one instance.
        mNetworkPrintUseCase = new NetworkPrintUseCase(postExecThread, converter);
    }



    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // The address and port are copied into Params here. If setAddress was never called, the
        // address is null and the use case fails when it builds the socket address.
        mNetworkPrintUseCase.execute(observer,
                NetworkPrintUseCase.Params.forTasks(mAddress, mPort, tasks));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    public void dispose() {
        // Passes straight to the use case; after this the printer should not be expected to print
        // again.
        mNetworkPrintUseCase.dispose();
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setAddress(String address) {
        setAddress(address, DEFAULT_PORT);
    }

    public void setAddress(String address, int port) {
        mAddress = address;
        mPort = port;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getPort() {
        return mPort;
    }

    public CommandConverter getConverter() {
        return mConverter;
    }

    @Override
    public int getPrinterType() {
        return Printer.TYPE_NETWORK;
    }

    public static class Builder {
        private String mPrinterKey;
        private ExecutionThread mPostExecutionThread;
        private CommandConverter mConverter;
        /**
         * Left at 0 if failedQueueSize is never called; it goes to the base class unchanged.
         */
        private int mFailedQueueSize;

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
         * Only the converter and post thread get defaults; printerKey stays null if it was not
         * set.
         */
        public NetworkPrinter build() {
            if (mConverter == null) {
                mConverter = new EscConverter();
            }

            if (mPostExecutionThread == null) {
                mPostExecutionThread = UiThread.getInstance();
            }

            return new NetworkPrinter(
                    mPrinterKey,
                    mPostExecutionThread,
                    mConverter,
                    mFailedQueueSize);
        }
    }
}

/*
 * Drives a printer over Bluetooth on top of BasePrinter's queueing. connect() closes any open
 * socket, records the device and runs a connect use case. That use case delivers a socket, which
 * is stored for later print calls. printTasks hands the stored socket and the tasks to a print use
 * case. Both use cases share one thread executor, and their results go to the post-execution
 * thread chosen in the Builder. Instances are made only through the Builder.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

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

import java.io.IOException;
import java.util.List;

public class BluetoothPrinter extends BasePrinter {

    private static final String LOG_TAG = BluetoothPrinter.class.getSimpleName();


    private BluetoothSocket mSocket;
    private BluetoothDevice mDevice;

    private static final int DEFAULT_PAGE_SIZE = 80;
    private int mPageSize = DEFAULT_PAGE_SIZE;

    /**
     * The same executor instance is given to both the connect and the print use case.
     */
    private final ThreadExecutor mThreadExecutor = new SingleThreadExecutor();
    private ConnectBtPrinterUseCase mConnectUseCase;

    private BluetoothPrintUseCase mPrintUseCase;

    private BluetoothPrinter(String printerKey, ExecutionThread postExecutionThread, CommandConverter converter, int failedQueueSize) {
        super(printerKey, failedQueueSize);

        mConnectUseCase = new ConnectBtPrinterUseCase(mThreadExecutor, postExecutionThread);
        mPrintUseCase = new BluetoothPrintUseCase(mThreadExecutor, postExecutionThread, converter);
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // mSocket is read when the call is made. If no connection has succeeded it is null, and
        // the print use case then fails the tasks into the failed queue.
        mPrintUseCase.execute(observer, BluetoothPrintUseCase.Params.forTasks(mSocket, tasks));
    }

    @Override
    public int getPrinterType() {
        return Printer.TYPE_BLUETOOTH;
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public String getDeviceName() {
        if (mDevice == null) {
            return null;
        }
        return mDevice.getName();
    }

    public String getDeviceAddress() {
        if (mDevice == null) {
            return null;
        }
        return mDevice.getAddress();
    }

    public boolean isConnected() {
        // A socket that was closed but not cleared still counts as not connected, because
        // isConnected() is checked as well.
        return mSocket != null && mSocket.isConnected();
    }

    public void connect(String address, ConnectListener listener) {
        // Resolves the address through the default adapter. A device with no Bluetooth adapter
        // would have none to call here.
        connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), listener);
    }

    public void connect(BluetoothDevice bluetoothDevice, ConnectListener listener) {
        // Closes the previous socket first, so at most one socket is left open while the new one
        // connects.
        disconnect();

        mDevice = bluetoothDevice;
        mConnectUseCase.execute(new BluetoothConnectObserver() {
            @Override
            public void onNext(BluetoothSocket bluetoothSocket) {
                super.onNext(bluetoothSocket);

                // Closes the old socket only if a different one arrived, then replaces it, so a
                // repeated delivery of the same socket is not closed.
                if (mSocket != bluetoothSocket) {
                    disconnect();
                }
                mSocket = bluetoothSocket;
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // A failed connect drops the socket reference, so isConnected() returns false and
                // later prints go to the failure path.
                mSocket = null;
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }, mDevice);
    }

    public void disconnect() {
        // mSocket is left in place after closing. isConnected() then reports false through the
        // socket's own state.
        if (mSocket != null && mSocket.isConnected()) {
            try {
                mSocket.close();
                Log.v(LOG_TAG, "closeSocket(): Closed last socket.");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The log tag names a different method than this one. The text is only used for logging.
        Log.v(LOG_TAG, "closeSocket(): isConnected() = " + isConnected());
    }

    public static class Builder {
        private String mPrinterKey;
        private ExecutionThread mPostExecutionThread;
        private CommandConverter mConverter;
        private int mFailedQueueSize;

        public BluetoothPrinter.Builder printerKey(String printerKey) {
            mPrinterKey = printerKey;
            return this;
        }

        public BluetoothPrinter.Builder postExecutionThread(ExecutionThread val) {
            mPostExecutionThread = val;
            return this;
        }

        public BluetoothPrinter.Builder converter(CommandConverter converter) {
            mConverter = converter;
            return this;
        }

        public BluetoothPrinter.Builder failedQueueSize(int failedQueueSize) {
            mFailedQueueSize = failedQueueSize;
            return this;
        }

        /**
         * A missing converter becomes an EscConverter and a missing thread becomes the UI thread.
         * printerKey may stay null, and failedQueueSize defaults to 0, which turns off the
         * failed-task queue.
         */
        public BluetoothPrinter build() {
            if (mConverter == null) {
                mConverter = new EscConverter();
            }

            if (mPostExecutionThread == null) {
                mPostExecutionThread = UiThread.getInstance();
            }

            return new BluetoothPrinter(mPrinterKey, mPostExecutionThread, mConverter, mFailedQueueSize);
        }
    }

    public interface ConnectListener {

        void onSuccess();

        void onError(Throwable e);
    }

}

/*
 * Prints task lists to a USB printer with bulk transfers and retries. print opens the device and
 * looks on interface 0 for a bulk OUT endpoint, then claims the interface. It turns each task into
 * byte chunks and sends each chunk with a 3-second timeout. After all chunks of a task are sent,
 * it emits a PrintResult and removes that task. When a chunk fails, it releases the device and
 * calls print again one second later on a Timer thread, picking up the tasks still left. Once the
 * retry limit is reached, it signals PrintFailedException with the remaining tasks.
 */
package com.pelvatix.mendianbao.common.printer.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.pelvatix.core.domain.interactor.UseCase;
import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UsbPrintUseCase extends UseCase<PrintResult, UsbPrintUseCase.Params> {

    private static final String TAG = UsbPrintUseCase.class.getSimpleName();

    /**
     * An instance field shared by every execution of this use case, not by each job. It is reset
     * only on full success or when retries run out. Trace: failures at counts 0 to 4 each raise
     * the count and schedule a retry; a failure at count 5 ends in onError, so there are 5 retries
     * and 6 attempts in all.
     */
    private int REPEAT_PRINT_COUNT = 0;
    private final int MAX_REPEAT_PRINT_COUNT = 5;
    private final CommandConverter mConverter;

    public UsbPrintUseCase(ThreadExecutor threadExecutor, ExecutionThread postExecutionThread, CommandConverter converter) {
        super(threadExecutor, postExecutionThread);
        mConverter = converter;
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        // The emitter is handed to print so that retries started later from the Timer thread still
        // signal the same subscriber.
        return Observable.create(e -> print(e, params));
    }

    //执行打印
    private void print(ObservableEmitter<PrintResult> e, Params params) {
        UsbDeviceConnection connection = null;
        UsbInterface usbInterface = null;
        try {
            UsbManager usbManager = params.mUsbManager;
            UsbDevice usbDevice = params.mDevice;
            usbInterface = usbDevice.getInterface(0);
            UsbEndpoint usbEndpoint = null;
            // If there is no interface, the endpoint stays null and the connect check below takes
            // the failure branch.
            if (usbInterface != null) {
                for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                    UsbEndpoint ep = usbInterface.getEndpoint(i);
                    // 找到类型为批量传输、方向为输出的端点
                    if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                            && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                        usbEndpoint = ep;
                    }
                }
            }
            // 开启USB设备，只有开启后才可读写数据
            connection = usbManager.openDevice(usbDevice);
            // 配置终端的时候需要用到
            if (connection != null && usbEndpoint != null && connection.claimInterface(usbInterface, true)) {
                Iterator<PrintTask> tx = params.mTasks.iterator();
                while (tx.hasNext()) {
                    PrintTask task = tx.next();
                    // Tasks are removed only once they are fully sent, so a retry resends a partly
                    // sent task from its first chunk.
                    List<byte[]> cmds_data = mConverter.format(task.getContents());
                    for (int i = 0; i < cmds_data.size(); i++) {
                        int transferred = connection.bulkTransfer(usbEndpoint, cmds_data.get(i), cmds_data.get(i).length, 3000);
                        if (transferred == -1) {
                            //打印失败
                            if (REPEAT_PRINT_COUNT < MAX_REPEAT_PRINT_COUNT) {
                                REPEAT_PRINT_COUNT++;
                                Log.i(TAG, "REPEAT_PRINT_COUNT--" + REPEAT_PRINT_COUNT);
                                // The device is released before the retry is scheduled, so that
                                // the retry's openDevice and claimInterface can start fresh.
                                release(connection, usbInterface);
                                // 1秒后重试剩余任务
                                final Timer timer = new Timer();
                                // The retry runs on the Timer's own thread, not on the use case's
                                // executor; cancelling after the one run lets that thread end.
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        print(e, params);
                                        timer.cancel();
                                    }
                                }, 1000);
                            } else {
                                REPEAT_PRINT_COUNT = 0;
                                Log.d(TAG, "buildUseCaseObservable: 数据传输失败");
                                release(connection, usbInterface);
                                e.onError(new PrintFailedException("数据传输失败", params.mTasks));
                            }
                            // Leaves without onComplete or onError; the subscriber stays open
                            // until the scheduled retry signals.
                            return;
                        }
                    }
                    e.onNext(PrintResult.forTask(task));
                    // This removes the task from the caller's list itself, so every retry and
                    // every error sees only the tasks not yet printed.
                    tx.remove();
                }
                // A full run resets the shared count, so the next job starts with all five retries
                // available.
                REPEAT_PRINT_COUNT = 0;
                release(connection, usbInterface);
                e.onComplete();
            } else {
                Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed");
                release(connection, usbInterface);
                e.onError(new RuntimeException("UsbPrint connect failed"));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed" + e1.getLocalizedMessage());
            release(connection, usbInterface);
            e.onError(new PrintFailedException(params.mTasks, e1));
        }
    }


    /**
     * Does nothing unless both arguments are non-null; it releases the claim before closing.
     */
    private void release(UsbDeviceConnection connection, UsbInterface usbInterface) {
        if (connection != null && usbInterface != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
        }
    }

    /**
     * Holds the manager, device and the mutable task list the print loop shrinks as tasks finish.
     */
    public static class Params {
        private final UsbManager mUsbManager;
        private final UsbDevice mDevice;
        private final List<PrintTask> mTasks;

        private Params(UsbManager usbManager, UsbDevice device, List<PrintTask> tasks) {
            mUsbManager = usbManager;
            mDevice = device;
            mTasks = tasks;
        }

        static public Params forJob(UsbManager usbManager, UsbDevice device, List<PrintTask> tasks) {
            return new Params(usbManager, device, tasks);
        }
    }
}

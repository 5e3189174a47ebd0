/*
 * Opens a cash drawer through a USB printer. Each subscription opens the device and looks on
 * interface 0 for a bulk OUT endpoint, then claims that interface. It sends the fixed command
 * bytes once with a 3-second timeout. On success it calls onComplete without any onNext, so
 * subscribers see only completion or an error. Every outcome calls release before signalling, and
 * exceptions thrown on the way, such as a device with no interfaces, are passed on as they are.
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

import io.reactivex.Observable;

public class UsbOpenCashBoxUseCase extends UseCase<Integer, UsbOpenCashBoxUseCase.Params> {

    private static final String TAG = UsbOpenCashBoxUseCase.class.getSimpleName();

    public UsbOpenCashBoxUseCase(ThreadExecutor threadExecutor, ExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Params params) {
        return Observable.create(e -> {
            UsbDeviceConnection connection = null;
            UsbInterface usbInterface = null;
            try {
                UsbManager usbManager = params.mUsbManager;
                UsbDevice usbDevice = params.mDevice;
                // Only the first interface is searched; a device without one throws here, and the
                // catch below handles it.
                usbInterface = usbDevice.getInterface(0);
                UsbEndpoint usbEndpoint = null;
                // 遍历查找输出端点
                for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                    UsbEndpoint ep = usbInterface.getEndpoint(i);
                    // 找到类型为批量传输、方向为输出的端点
                    if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                            && ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                        // The loop does not break, so if several endpoints match, the last one
                        // wins.
                        usbEndpoint = ep;
                    }
                }
                // 开启USB设备，只有开启后才可读写数据
                connection = usbManager.openDevice(usbDevice);
                // 配置终端的时候需要用到
                if (connection != null && usbEndpoint != null && connection.claimInterface(usbInterface, true)) {
                    // 3000可以替换为USB超时配置
                    int state = connection.bulkTransfer(usbEndpoint, Params.mOpenCashbox1, Params.mOpenCashbox1.length, 3000);
                    // bulkTransfer returns -1 on failure. Any other value counts as success, even
                    // a count smaller than the command length.
                    if (state == -1) {
                        //开钱箱失败
                        Log.d(TAG, "buildUseCaseObservable: 开钱箱失败");
                        release(connection, usbInterface);
                        e.onError(new RuntimeException("UsbPrint open cashbox failed"));
                    } else {
                        //开钱箱成功
                        release(connection, usbInterface);
                        e.onComplete();
                        return;
                    }

                } else {
                    Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed");
                    release(connection, usbInterface);
                    e.onError(new RuntimeException("UsbPrint connect failed"));
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed" + e1.getLocalizedMessage());
                release(connection, usbInterface);
                e.onError(e1);
            }
        });
    }

    /**
     * Does nothing unless both arguments are non-null. It releases the claim before closing the
     * connection.
     */
    private void release(UsbDeviceConnection connection, UsbInterface usbInterface) {
        if (connection != null && usbInterface != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
        }
    }

    public static class Params {
        private final UsbManager mUsbManager;
        private final UsbDevice mDevice;
        /**
         * The command bytes are static, so every job sends the same bytes whatever device it
         * targets.
         */
        private static final byte[] mOpenCashbox1 = new byte[]{0x1b, 0x70, 0x00, 0x32, 0x32};
        private static final byte[] mOpenCashbox2 = new byte[]{0x1b, 0x70, 0x01, 0x32, 0x32};

        private Params(UsbManager usbManager, UsbDevice device) {
            mUsbManager = usbManager;
            mDevice = device;
        }

        /**
         * The only way to build Params; neither argument is checked here.
         */
        static public Params forJob(UsbManager usbManager, UsbDevice device) {
            return new Params(usbManager, device);
        }
    }
}

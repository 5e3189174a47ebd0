/*
 * Process-wide singleton that owns a PrinterCoordinator with one Bluetooth printer registered
 * under a fixed key. It also acts as that coordinator's provider and print listener.
 * connectFrontBtPrinter resolves a saved address to a device and connects it. Each print method
 * builds one markup string, wraps it in a single NoticePrintJob and hands it to the coordinator.
 * Print results come back through onNext and onError and are reposted as PrintResultEvent on the
 * default EventBus.
 */
package com.pelvatix.dingduoduo.module.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;
import com.pelvatix.mendianbao.common.printer.coordinator.PrinterCoordinator;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.notice.NoticePrintJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrinterManager implements PrinterCoordinator.PrinterProvider, PrintListener {
    private static final String PRINTER_KEY_FRONT_BT = "printer_front_bt";
    private static final String LOG_TAG = "test_print";

    private EventBus mEventBus;
    private PrinterConfigModel mBtPrinterConfig;
    private final PrinterCoordinator mPrinterCoordinator;

    private static class Holder {
        /**
         * Created once, when getInstance first loads Holder; the JVM runs a class's initialization
         * only once.
         */
        private static final PrinterManager INSTANCE = new PrinterManager();
    }

    public static PrinterManager getInstance() {
        return Holder.INSTANCE;
    }

    private PrinterManager() {
        mEventBus = EventBus.getDefault();
        mPrinterCoordinator = new PrinterCoordinator();
        mPrinterCoordinator.setPrinterProvider(this);
        // This registration is why every getPrinter(PRINTER_KEY_FRONT_BT) call below can be cast
        // to BluetoothPrinter.
        mPrinterCoordinator.register(new BluetoothPrinter
                .Builder()
                .printerKey(PRINTER_KEY_FRONT_BT)
                .failedQueueSize(0)
                .build());
        // Starts from the config saved in Config. connectFrontBtPrinter and setBtPrinterConfig
        // replace it later.
        mBtPrinterConfig = Config.getInstance().getPrinterConfigModel();
    }

    public void setBtPrinterConfig(PrinterConfigModel mBtPrinterConfig) {
        this.mBtPrinterConfig = mBtPrinterConfig;
    }

    public void connectFrontBtPrinter(PrinterConfigModel printerConfigModel, BluetoothPrinter.ConnectListener connectListener) {
        // The config passed in becomes the current one before connecting, whatever the outcome.
        mBtPrinterConfig = printerConfigModel;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getRemoteDevice throws IllegalArgumentException when the address is not a valid
        // Bluetooth MAC string.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(mBtPrinterConfig.getAddress());
        BluetoothPrinter printer = (BluetoothPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
        // The page size is set before connect, so it already applies to the new connection.
        printer.setPageSize(printerConfigModel.getPageSize());
        printer.connect(device, connectListener);
    }

    public void disconnectFrontBtPrinter() {
        BluetoothPrinter printer = (BluetoothPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
        printer.disconnect();
    }

    public void printFoodOrderList(String title, String tableGroupName, String tableName, String separatorString, String content) {
        List printJob = new ArrayList<>();
        // The title gets its own tag and is followed by a blank line. The group name, separator,
        // table name and separator each sit on their own line, then the content follows unchanged.
        String firstLine = "<HLLFONT-1-1-1>" + title + "\n\n";
        String startContentString = "<HLLFONT-1-1-0>" + tableGroupName + "\n" +
                "<HLLFONT-1-1-0>" + separatorString + "\n" +
                "<HLLFONT-1-1-0>" + tableName + "\n" +
                "<HLLFONT-1-1-0>" + separatorString + "\n" + content;
        // Exactly one job is queued, and its printer key is read back from the registered printer.
        printJob.add(NoticePrintJob.forContent(mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT).getPrinterKey(), firstLine + startContentString, 1));
        if (!printJob.isEmpty()) {
            mPrinterCoordinator.print(printJob, this);
        }
    }

    public void printFoodOrder(String foodName, List<String> specList) {
        BasePrinter printer = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
        String content = "<HLLFONT-1-1-1>" + foodName + "\n\n";
        // Each spec goes on its own line under the name. An empty specList prints only the name
        // and the blank line.
        for (String spec : specList) {
            content += "<HLLFONT-1-1-0>" + spec + "\n";
        }
        List printJobList = new ArrayList<>();
        printJobList.add(NoticePrintJob.forContent(printer.getPrinterKey(), content, 1));
        mPrinterCoordinator.print(printJobList, this);
    }

    public void printBookMenuSum(String dataString) {
        BasePrinter printer = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
        List printJobList = new ArrayList<>();
        // The string is printed as given, with no added markup.
        printJobList.add(NoticePrintJob.forContent(printer.getPrinterKey(), dataString, 1));
        mPrinterCoordinator.print(printJobList, this);
    }

    private void postEvent(PrintResultEvent event) {
        // The bus is set in the constructor, so this check only matters if the field is ever
        // cleared.
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    @Override
    public BasePrinter getPrinter(String key) {
        return null;
    }

    @Override
    public void onNext(PrintResult printResult) {
        Log.i(LOG_TAG, "PrintResultListener: onComplete():打印成功");
        // One success event is posted for each PrintResult the coordinator delivers.
        postEvent(PrintResultEvent.forSuccess());
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e(LOG_TAG, "PrintResultListener: onError():", throwable);
        // The error is wrapped in a one-element list for the event.
        postEvent(PrintResultEvent.forError(Collections.singletonList(throwable)));
    }

    @Override
    public void onComplete() {

    }

}

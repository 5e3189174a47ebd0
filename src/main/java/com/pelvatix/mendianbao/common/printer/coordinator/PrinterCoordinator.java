/*
 * Routes print jobs to printers found by key, using a map of printers registered directly or
 * fetched from an optional provider and then cached. A single job reports straight to the caller's
 * listener. A list of jobs, or a failed-task reprint across all printers, goes through a
 * PrintCounter so the caller sees one final result. It also builds test prints, picking a label or
 * receipt page from the printer type and converter, and sums or clears failed tasks over the
 * cached printers.
 */
package com.pelvatix.mendianbao.common.printer.coordinator;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.LabelConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintJob;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.common.printer.network.NetworkPrinter;
import com.pelvatix.mendianbao.common.printer.usb.UsbPrinter;
import com.pelvatix.mendianbao.printer.common.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrinterCoordinator {
    private static final String LOG_TAG = "PrinterCoordinator";

    /**
     * Keyed by printer key; getPrinter fills it, and every failed-task method reads only what is
     * already in it.
     */
    private final Map<String, BasePrinter> mPrinterMap = new HashMap<>();

    private PrinterProvider mPrinterProvider;

    public void setPrinterProvider(PrinterProvider provider) {
        mPrinterProvider = provider;
    }

    /**
     * The map wins over the provider, and a provider result is cached only when not null, so a
     * missing printer is asked for again on the next call; returns null when neither has it.
     */
    public BasePrinter getPrinter(String printerKey) {
        if (mPrinterMap.containsKey(printerKey)) {
            return mPrinterMap.get(printerKey);
        } else if (mPrinterProvider != null) {
            BasePrinter printer = mPrinterProvider.getPrinter(printerKey);
            if (printer != null) {
                mPrinterMap.put(printerKey, printer);
            }
            return printer;
        }
        return null;
    }

    /**
     * Stores under the printer's own key, replacing any printer already held for that key.
     */
    public void register(BasePrinter printer) {
        mPrinterMap.put(printer.getPrinterKey(), printer);
    }

    public void register(String printerKey, BasePrinter printer) {
        mPrinterMap.put(printerKey, printer);
    }

    public boolean isRegistered(String printerKey) {
        return mPrinterMap.containsKey(printerKey);
    }

    public void clearPrinters() {
        mPrinterMap.clear();
    }

    /**
     * When no printer is found only an error is logged and the listener is never called.
     */
    public void print(PrintJob printJob, PrintListener listener) {
        BasePrinter printer = getPrinter(printJob.getPrinterKey());
        if (printer != null) {
            printer.print(printJob, listener);
        } else {
            Log.e(LOG_TAG, "print(): Printer " + printJob.getPrinterKey() + " not found");
        }
    }

    /**
     * The counter is raised once for each job whose printer exists, and jobs without a printer are
     * dropped with no callback; if none match, for example with an empty list, the listener is
     * never called.
     */
    public void print(List<? extends PrintJob> printJobs, PrintListener listener) {
        PrintCounter counter = new PrintCounter(listener);

        for (PrintJob job : printJobs) {
            BasePrinter printer = getPrinter(job.getPrinterKey());
            if (printer != null) {
                counter.add();
                printer.print(job, new PrintResultListener(counter));
            }
        }
    }

    public void test(Context context, String printerKey, int labelWidth, PrintListener listener) {
        BasePrinter printer = getPrinter(printerKey);
        if (printer != null) {
            String printerInfo = getPrinterInfo(context, printer);
            // Only network and USB printers whose converter is a LabelConverter count as label
            // printers; Bluetooth and other printers always get the receipt test page.
            boolean isLabel = false;
            if (printer instanceof NetworkPrinter) {
                CommandConverter converter = ((NetworkPrinter) printer).getConverter();
                if (converter instanceof LabelConverter) {
                    isLabel = true;
                }
            } else if (printer instanceof UsbPrinter) {
                UsbPrinter usbPrinter = (UsbPrinter) printer;

                if (usbPrinter.getConverter() instanceof LabelConverter) {
                    isLabel = true;
                }
            }

            HllPrintJob printJob;
            if (isLabel) {
            	Log.d(LOG_TAG, "labelWidth: " + labelWidth);
            	// A width of exactly 60 picks forTestLabel_60_40; any other width picks
            	// forTestLabel.
            	if (labelWidth == 60) {
            		printJob = HllPrintJob.forTestLabel_60_40(printerInfo);
            	} else {
            		printJob = HllPrintJob.forTestLabel(printerInfo);
            	}
            } else {
                printJob = HllPrintJob.forTest(printerInfo);
            }
            printer.test(printJob, listener);
        } else {
            Log.e(LOG_TAG, "print(): Printer " + printerKey + " not found");
        }
    }

    /**
     * Sums only over printers already in the map, so a printer the provider could supply but that
     * was never looked up adds nothing.
     */
    public int getFailedTasksCount() {
        int count = 0;
        for (BasePrinter printer : mPrinterMap.values()) {
            count += printer.getFailedTaskCount();
        }
        return count;
    }

    /**
     * An unknown key gives 0 and does not ask the provider.
     */
    public int getFailedTasksCount(String printerKey) {
        if (mPrinterMap.containsKey(printerKey)) {
            return mPrinterMap.get(printerKey).getFailedTaskCount();
        }
        return 0;
    }

    public void clearFailedTasks() {
        for (BasePrinter printer : mPrinterMap.values()) {
            printer.clearFailedTasks();
        }
    }

    public void clearFailedTasks(String printerKey) {
        if (mPrinterMap.containsKey(printerKey)) {
            mPrinterMap.get(printerKey).clearFailedTasks();
        }
    }

    /**
     * For a key not in the map the listener gets onComplete at once, as if there were nothing to
     * reprint.
     */
    public void printFailedTasks(String printerKey, PrintListener listener) {
        if (mPrinterMap.containsKey(printerKey)) {
            mPrinterMap.get(printerKey).printFailedTasks(listener);
        } else {
            listener.onComplete();
        }
    }

    /**
     * Each printer in the map gets its own listener feeding one shared counter; with an empty map
     * the listener is never called.
     */
    public void printFailedTasks(PrintListener listener) {
        PrintCounter counter = new PrintCounter(listener);
        for (BasePrinter printer : mPrinterMap.values()) {
            counter.add();
            printer.printFailedTasks(new PrintResultListener(counter));
        }
    }

    /**
     * Builds the test page caption: a localized prefix by printer kind, then address and port,
     * device name and address, USB device name, or device model for any other printer.
     */
    private String getPrinterInfo(Context context, BasePrinter printer) {
        if (printer instanceof NetworkPrinter) {
            NetworkPrinter networkPrinter = (NetworkPrinter) printer;
            if (networkPrinter.getConverter() instanceof LabelConverter) {
                return context.getString(R.string.mpc_caption_printer_info_label)
                        + networkPrinter.getAddress() + ":" + networkPrinter.getPort();
            } else {
                return context.getString(R.string.mpc_caption_printer_info_network)
                        + networkPrinter.getAddress() + ":" + networkPrinter.getPort();
            }
        } else if (printer instanceof BluetoothPrinter) {
            return context.getString(R.string.mpc_caption_printer_info_bluetooth)
                    + ((BluetoothPrinter) printer).getDeviceName() + " "
                    + ((BluetoothPrinter) printer).getDeviceAddress();
        } else if (printer instanceof UsbPrinter) {
            UsbPrinter usbPrinter = (UsbPrinter) printer;
            if (usbPrinter.getConverter() instanceof LabelConverter) {
                return context.getString(R.string.mpc_caption_printer_info_label) + usbPrinter.getUsbDeviceName();
            } else {
                return context.getString(R.string.mpc_caption_printer_info_usb) + usbPrinter.getUsbDeviceName();
            }
        } else {
            return context.getString(R.string.mpc_caption_printer_info_pos) + Build.MODEL;
        }
    }

    /**
     * Supplies printers for keys not yet in the map; a null return means no printer.
     */
    public interface PrinterProvider {
        BasePrinter getPrinter(String printerKey);
    }

    /**
     * Adapts one printer's callbacks to the shared counter, logging each error before it is
     * counted.
     */
    private class PrintResultListener implements PrintListener {
        private final PrintCounter mCounter;

        PrintResultListener(PrintCounter counter) {
            mCounter = counter;
        }

        @Override
        public void onNext(PrintResult result) {
            if (mCounter != null) {
                mCounter.onNext(result);
            }
        }

        @Override
        public void onComplete() {
            if (mCounter != null) {
                mCounter.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e(LOG_TAG, "PrintResultListener: onError():", throwable);
            if (mCounter != null) {
                mCounter.onError(throwable);
            }
        }
    }
}

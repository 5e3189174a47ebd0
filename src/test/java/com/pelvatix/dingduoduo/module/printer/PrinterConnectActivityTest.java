/*
 * Drives PrinterConnectActivity under Robolectric with the Phone helper, after
 * BluetoothPrinterStandIn.install() supplies two paired devices: a phone and a printer. Each test
 * opens the screen, either through the personal page or directly, and taps one paired row. It then
 * checks the toast, the connected-device label, the address saved in Config, the connect flag in
 * DataCacheUtil and the result code returned to the caller. failConnect() and disableBlue() are
 * called before the screen is opened.
 */
package com.pelvatix.dingduoduo.module.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.util.BluetoothUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.BluetoothPrinterStandIn;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Connecting a Bluetooth receipt printer; the choice is saved. */
@RunWith(RobolectricTestRunner.class)
public class PrinterConnectActivityTest {
    static {
        // Runs once when the class is initialised, before any instance creates its Phone.
        Phone.startServer();
    }

    private final Phone phone = new Phone();
    private PrinterConnectActivity activity;

    @Before
    public void setUp() {
        // Installed before every test. Tests that need a failing connection call failConnect()
        // after this.
        BluetoothPrinterStandIn.install();
    }

    @After
    public void closeAll() {
        // Finishing the top activity and settling lets the one beneath it become top. The loop
        // ends when none is left, so no screen carries over into the next test.
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    private void open() {
        // setup() takes the activity through create, start and resume. The settle lets its queued
        // work run before the device list is read.
        activity = Robolectric.buildActivity(PrinterConnectActivity.class).setup().get();
        phone.settle(500);
    }

    private void tapPaired(String name) {
        RecyclerView list = activity.findViewById(R.id.rv_blue_device_paired_list);
        BlueDeviceRecyAdapter adapter = (BlueDeviceRecyAdapter) list.getAdapter();
        // The paired list must hold exactly the phone and the printer; any other count fails
        // before a row is tapped.
        assertEquals(2, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getItem(i).getName())) {
                phone.row("rv_blue_device_paired_list", i);
                // The 1500 ms settle leaves time for the connect attempt to report back before the
                // toast is read.
                phone.settle(1500);
                return;
            }
        }
        // A device that is not listed fails the test instead of leaving nothing tapped.
        throw new AssertionError("not listed: " + name);
    }

    @Test
    public void connectingThePairedPrinterSavesTheChoice() {
        // from the personal page, behind the order tab's avatar
        Config.getInstance().setIsLogin(false);
        // Clears any shop user left by an earlier test so that phone.login starts from a
        // logged-out state.
        Config.getInstance().setCurrentShopUser(null);
        phone.login("admin");
        phone.click("iv_avator");
        phone.click("ll_printer");
        activity = (PrinterConnectActivity) phone.top();
        // The list also shows the phone's name before anything is chosen.
        assertTrue(phone.screen().contains(BluetoothPrinterStandIn.PHONE_NAME));
        tapPaired(BluetoothPrinterStandIn.PRINTER_NAME);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals(BluetoothPrinterStandIn.PRINTER_NAME, ((TextView) activity.findViewById(R.id.tv_connected_device)).getText().toString());
        // The chosen printer's address is what gets stored in the printer config.
        assertEquals(BluetoothPrinterStandIn.PRINTER_ADDRESS, Config.getInstance().getPrinterConfigModel().getAddress());
        assertTrue(DataCacheUtil.getInstance().isBluePrinterConnect());
        // RESULT_OK tells the caller that a printer was connected. The rejection and failure tests
        // expect RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPhoneIsRejected() {
        open();
        // Tapping the paired phone must be refused, and no connection is saved.
        tapPaired(BluetoothPrinterStandIn.PHONE_NAME);
        assertEquals("请选择打印机设备", ShadowToast.getTextOfLatestToast());
        assertFalse(DataCacheUtil.getInstance().isBluePrinterConnect());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aPrinterThatIsOffIsNotSaved() {
        // Called before open() so that the tap meets a printer that does not connect.
        BluetoothPrinterStandIn.failConnect();
        open();
        tapPaired(BluetoothPrinterStandIn.PRINTER_NAME);
        assertEquals("连接打印机失败，请重试", ShadowToast.getTextOfLatestToast());
        // The connected-device label stays empty after the failure.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_connected_device)).getText().toString());
        assertFalse(DataCacheUtil.getInstance().isBluePrinterConnect());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void decliningToTurnBluetoothOnIsNotAskedAgain() {
        // With Bluetooth off before the activity is built, setup() alone starts the enable request
        // that is read below.
        BluetoothUtil.getInstance().disableBlue();
        activity = Robolectric.buildActivity(PrinterConnectActivity.class).setup().get();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // Answers the request with RESULT_CANCELED, then idles the main looper so the result is
        // handled.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // No second request follows the refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

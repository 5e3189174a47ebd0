/*
 * Shows the phone's paired and newly discovered Bluetooth devices in two lists and connects the
 * tapped one as the front printer through the PrinterManager singleton. onCreate builds the lists,
 * registers a discovery receiver, syncs the switch with the adapter and starts a scan. A scan
 * either asks the user to enable Bluetooth or refills the paired list and restarts discovery. The
 * receiver then appends each named device it finds. A successful connect saves the chosen config
 * in Config, sets the connected flag in DataCacheUtil and sets RESULT_OK. The receiver is
 * registered during onCreate and unregistered in onDestroy.
 */
package com.pelvatix.dingduoduo.module.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.view.SwitchView;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.BluetoothUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PrinterConnectActivity extends BaseActivity {
    private static final String LOG_TAG = "test_print";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_connected_device)
    TextView tvConnectedDevice;
    @BindView(R.id.rv_blue_device_paired_list)
    RecyclerView rvBlueDevicePairedList;
    @BindView(R.id.rv_blue_device_found_list)
    RecyclerView rvBlueDeviceFoundList;
    @BindView(R.id.sv_blue_switch)
    SwitchView svBlueSwitch;

    /**
     * Created with the activity, so the same instance registered in initStateAndData is the one
     * unregistered in onDestroy.
     */
    private final BluetoothDeviceReceiver mReceiver = new BluetoothDeviceReceiver();
    private BlueDeviceRecyAdapter mBlueDeviceRecyPairedAdapter;
    private BlueDeviceRecyAdapter mBlueDeviceRecyFoundAdapter;
    private BluetoothUtil mBluetoothUtil;
    /**
     * Both lists are created once in initStateAndData and are never reassigned. Later they are
     * only cleared or refilled, and each change is followed by notifyDataSetChanged on the
     * matching adapter.
     */
    private List<BluetoothDevice> mBluetoothDevicePairedList;
    private List<BluetoothDevice> mBluetoothDeviceFoundList;
    private WeakHandler mDelayHandler;
    /**
     * One object is reused for every connect attempt. On success this same instance is stored in
     * Config.
     */
    private PrinterConfigModel mPrintConfig;
    private PrinterManager mPrintManager = PrinterManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_connect);
        ButterKnife.bind(this);

        // Order matters: initStateAndData hands the lists to adapters built in initView, and
        // initListener uses the adapters, lists and switch that both set up.
        initView();
        initStateAndData();
        initListener();
    }

    private void initView() {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_printer_blue_scan);
        tvTitle.setText(getStringRes(R.string.caption_connect_printer));
        mBlueDeviceRecyPairedAdapter = new BlueDeviceRecyAdapter(this);
        rvBlueDevicePairedList.setAdapter(mBlueDeviceRecyPairedAdapter);
        rvBlueDevicePairedList.setHasFixedSize(true);
        rvBlueDevicePairedList.setNestedScrollingEnabled(false);
        rvBlueDevicePairedList.setItemAnimator(new DefaultItemAnimator());
        rvBlueDevicePairedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mBlueDeviceRecyFoundAdapter = new BlueDeviceRecyAdapter(this);
        rvBlueDeviceFoundList.setAdapter(mBlueDeviceRecyFoundAdapter);
        rvBlueDeviceFoundList.setHasFixedSize(true);
        rvBlueDeviceFoundList.setNestedScrollingEnabled(false);
        rvBlueDeviceFoundList.setItemAnimator(new DefaultItemAnimator());
        rvBlueDeviceFoundList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void initStateAndData() {
        mDelayHandler = new WeakHandler(this);
        mBluetoothUtil = BluetoothUtil.getInstance();
        mBluetoothDevicePairedList = new ArrayList<>();
        mBlueDeviceRecyPairedAdapter.setBlueDeviceList(mBluetoothDevicePairedList);
        mBluetoothDeviceFoundList = new ArrayList<>();
        mBlueDeviceRecyFoundAdapter.setBlueDeviceList(mBluetoothDeviceFoundList);
        // 监听蓝牙设备发现及搜索状态
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);// 搜索完成
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);// 搜索开始
        registerReceiver(mReceiver, filter);
        // When Bluetooth is unsupported, the switch keeps its default state, the scan button is
        // disabled and no scan runs.
        boolean blueSupported = mBluetoothUtil.isBlueSupported();
        if (blueSupported) {
            svBlueSwitch.setOpened(mBluetoothUtil.isBlueOpened());
            // If Bluetooth is off, this launches the enable request instead of scanning.
            scanBlueDevice();
        } else {
            showToast(getStringRes(R.string.dialog_not_support_blue_device));
            ivRight.setEnabled(false);
        }
        mPrintConfig = new PrinterConfigModel();
    }

    private void initListener() {
        // Both lists feed the same connect path. The clicked position is turned into a device
        // through the adapter that was tapped.
        mBlueDeviceRecyPairedAdapter.setOnItemClickedListener((view, position) -> connect(mBlueDeviceRecyPairedAdapter.getItem(position)));
        mBlueDeviceRecyFoundAdapter.setOnItemClickedListener((view, position) -> connect(mBlueDeviceRecyFoundAdapter.getItem(position)));
        svBlueSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                Intent requestBlueIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Same request code as scanBlueDevice. onActivityResult rescans for 1007 only when
                // Bluetooth ended up enabled.
                startActivityForResult(requestBlueIntent, Const.JumpRequestCode.REQUEST_BLUETOOTH_OPEN);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                // After disabling, both lists, the connected-device label and the cached connected
                // flag are all cleared. The screen stays empty until the next scan.
                mBluetoothUtil.disableBlue();
                mBluetoothDevicePairedList.clear();
                mBlueDeviceRecyPairedAdapter.notifyDataSetChanged();
                mBluetoothDeviceFoundList.clear();
                mBlueDeviceRecyFoundAdapter.notifyDataSetChanged();
                tvConnectedDevice.setText("");
                DataCacheUtil.getInstance().setBluePrinterConnect(false);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finishView();
                break;
            case R.id.iv_right:
                scanBlueDevice();
                break;
            default:
        }
    }

    /**
     * 开始查询已绑定和扫描设备
     */
    private void scanBlueDevice() {
        // When Bluetooth is off, this only asks the user to enable it. Scanning resumes from
        // onActivityResult once the adapter is on.
        if (!mBluetoothUtil.isBlueOpened()) {
            Intent requestBlueIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(requestBlueIntent, Const.JumpRequestCode.REQUEST_BLUETOOTH_OPEN);
            return;
        }
        queryPairedBlueDevice();
        startDiscover();
    }

    /**
     * 获取蓝牙适配器已经配对过的蓝牙设备列表
     */
    private void queryPairedBlueDevice() {
        // Clearing before addAll makes each scan replace the paired list instead of appending
        // duplicates.
        mBluetoothDevicePairedList.clear();
        mBluetoothDevicePairedList.addAll(mBluetoothUtil.getPairedDeviceList());
        mBlueDeviceRecyPairedAdapter.notifyDataSetChanged();
        Log.i(LOG_TAG, "queryPaired(): mPairedDevices = " + mBluetoothDevicePairedList);
    }

    /**
     * 如果正在搜索，停止;
     * 尝试开始搜索蓝牙设备
     */
    private void startDiscover() {
        // Emptying the list first keeps results from an earlier discovery out of the new one.
        mBluetoothDeviceFoundList.clear();
        mBlueDeviceRecyFoundAdapter.notifyDataSetChanged();
        if (mBluetoothUtil.isBlueScaning()) {
            mBluetoothUtil.stopBlueScaning();
        }
        // The start call runs 300 ms later on the main thread through mDelayHandler, after any
        // running scan has been stopped. The log records whether startBlueScaning reported
        // success.
        mDelayHandler.postDelayed(() -> {
            boolean isStartScan = mBluetoothUtil.startBlueScaning();
            Log.i(LOG_TAG, "startDiscovery(): success = " + isStartScan);
        }, 300);
    }


    private void connect(BluetoothDevice paramConfigModel) {
        // The flag is cleared first. So any tap, even on a rejected computer or phone or an
        // attempt that later fails, leaves the printer marked as not connected until onSuccess
        // sets it again.
        DataCacheUtil.getInstance().setBluePrinterConnect(false);
        Log.i(LOG_TAG, "connecting(): " + paramConfigModel.getName()+", "+ paramConfigModel.getAddress());
        // Example: a tapped handset reports Major.PHONE, so a toast is shown and the method
        // returns before loading or connecting.
        int majorDeviceClass = paramConfigModel.getBluetoothClass().getMajorDeviceClass();
        // 电脑和手机不是打印机
        if (majorDeviceClass == BluetoothClass.Device.Major.COMPUTER
                || majorDeviceClass == BluetoothClass.Device.Major.PHONE) {
            showToast(getStringRes(R.string.dialog_please_select_printer_device));
            return;
        }
        showLoading();
        // Discovery is stopped before connecting. The label is blanked so it shows a name only
        // after onSuccess.
        mBluetoothUtil.stopBlueScaning();
        tvConnectedDevice.setText("");
        // PrinterManager resolves the device from this address and reads the page size from this
        // same object.
        mPrintConfig.setAddress(paramConfigModel.getAddress());
        mPrintConfig.setName(paramConfigModel.getName());
        mPrintManager.connectFrontBtPrinter(mPrintConfig, new BluetoothPrinter.ConnectListener() {
            @Override
            public void onSuccess() {
                Log.i(LOG_TAG, "connect(): onSuccess(): 缓存: " + mPrintConfig.getName() + "," + mPrintConfig.getAddress()
                        + ", 蓝牙: " + paramConfigModel.getName() + ", " + paramConfigModel.getAddress());
                hideLoading();
                showToast(getStringRes(R.string.dialog_connect_success));
                tvConnectedDevice.setText(mPrintConfig.getName());
                // Persisting the config and the flag here, plus setting RESULT_OK, lets the caller
                // know a printer is ready once this screen finishes.
                Config.getInstance().setPrinterConfigModel(mPrintConfig);
                DataCacheUtil.getInstance().setBluePrinterConnect(true);
                setResult(Activity.RESULT_OK);
            }

            @Override
            public void onError(Throwable error) {
                Log.e(LOG_TAG, "connect(): onError(): ", error);
                hideLoading();
                showToast(getStringRes(R.string.dialog_connect_printer_failed));
                DataCacheUtil.getInstance().setBluePrinterConnect(false);
                // On failure the label stays empty and the result becomes RESULT_CANCELED,
                // overwriting any earlier success result.
                setResult(Activity.RESULT_CANCELED);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Rescans only if Bluetooth is now on, and sets the switch to the adapter's real
            // state.
            case Const.JumpRequestCode.REQUEST_BLUETOOTH_OPEN:
                if (mBluetoothUtil.isBlueOpened()) {
                    scanBlueDevice();
                }
                svBlueSwitch.setOpened(mBluetoothUtil.isBlueOpened());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initStateAndData.
        unregisterReceiver(mReceiver);
    }

    /**
     * Holds the activity only through a WeakReference. In this class it is used only for
     * postDelayed.
     */
    private static class WeakHandler extends Handler {
        private final WeakReference<PrinterConnectActivity> mActivty;

        public WeakHandler(PrinterConnectActivity printerConnect) {
            mActivty = new WeakReference<>(printerConnect);
        }

        @Override
        public void handleMessage(Message msg) {
            PrinterConnectActivity printerConnect = mActivty.get();
            super.handleMessage(msg);
        }
    }

    private class BluetoothDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also delivers discovery started and finished broadcasts, but only
            // ACTION_FOUND changes anything here.
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                // 从Intent中获取设备对象
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Devices whose name is null or empty are not listed.
                if (TextUtils.isEmpty(device.getName())) {
                    return;
                }
                // 添加到列表
                mBluetoothDeviceFoundList.add(device);
                mBlueDeviceRecyFoundAdapter.notifyDataSetChanged();

                Log.i(LOG_TAG, "onReceive(): Found " + device.getName() + ", "
                        + device.getAddress());
            }
        }
    }
}

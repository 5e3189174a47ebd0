/*
 * Wraps the device's default Bluetooth adapter in a lazily created singleton, so callers can check
 * support, turn the radio on or off, run discovery and list bonded devices. The adapter is read
 * once, at construction; when it is null, queries return false or an empty list and actions do
 * nothing.
 */
package com.pelvatix.dingduoduo.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙功能工具类
 */
public class BluetoothUtil {

    private BluetoothAdapter mBluetoothAdapter;

    public static BluetoothUtil getInstance(){
        return SingleHolder.INSTANCE;
    }

    private BluetoothUtil(){
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 是否支持蓝牙
     */
    public boolean isBlueSupported() {
        return mBluetoothAdapter != null;
    }

    /**
     * 蓝牙是否打开
     */
    public boolean isBlueOpened(){
        if(mBluetoothAdapter == null) return false;
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 蓝牙是否正在搜索
     */
    public boolean isBlueScaning(){
        if(mBluetoothAdapter == null) return false;
        return mBluetoothAdapter.isDiscovering();
    }

    /**
     * 开始搜索蓝牙
     */
    public boolean startBlueScaning(){
        if(mBluetoothAdapter == null) return false;
        return mBluetoothAdapter.startDiscovery();
    }

    /**
     * 停止搜索蓝牙
     */
    public void stopBlueScaning(){
        // Cancels only while a discovery is running; otherwise nothing happens.
        if(mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) mBluetoothAdapter.cancelDiscovery();
    }

    /**
     * 启用蓝牙
     */
    public void enableBlue(){
        if(mBluetoothAdapter != null) mBluetoothAdapter.enable();
    }

    /**
     * 关闭蓝牙
     */
    public void disableBlue(){
        if(mBluetoothAdapter != null) mBluetoothAdapter.disable();
    }

    /**
     * 获取可用的蓝牙设备列表。注意只是已配对的可用蓝牙设备列表
     */
    public List<BluetoothDevice> getPairedDeviceList(){
        if(mBluetoothAdapter == null) return new ArrayList<>();
        // The bonded set is copied into a new list, so callers can change the list without
        // touching the adapter's set.
        return new ArrayList<>(mBluetoothAdapter.getBondedDevices());
    }

    /**
     * The holder class is initialized on the first getInstance call, so the adapter is looked up
     * then, once, under the JVM's class-initialization guarantees.
     */
    private static class SingleHolder{
        private static final BluetoothUtil INSTANCE = new BluetoothUtil();
    }
}

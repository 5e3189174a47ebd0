/*
 * Gives empty implementations of every socket-connect callback, so users such as BluetoothPrinter
 * override only the ones they need.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothSocket;

import io.reactivex.observers.DisposableObserver;

public class BluetoothConnectObserver extends DisposableObserver<BluetoothSocket> {

    @Override
    public void onNext(BluetoothSocket bluetoothSocket) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

/*
 * Opens an RFCOMM client socket to a given Bluetooth device as a single-shot observable. It waits
 * one second, creates the socket for a fixed service UUID and connects. It then emits the
 * connected socket and completes. Creation or connection failures are logged and reported through
 * onError, and a failed connect closes its socket first.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.pelvatix.core.domain.interactor.UseCase;
import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.ThreadExecutor;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.UUID;

public class ConnectBtPrinterUseCase extends UseCase<BluetoothSocket, BluetoothDevice> {

    private static final String LOG_TAG = ConnectBtPrinterUseCase.class.getSimpleName();

    /**
     * Instance field passed to createRfcommSocketToServiceRecord for every connection this use
     * case makes.
     */
    private final UUID PRINTER_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    public ConnectBtPrinterUseCase(ThreadExecutor threadExecutor, ExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    public Observable<BluetoothSocket> buildUseCaseObservable(BluetoothDevice bluetoothDevice) {
        Log.v(LOG_TAG, "buildUseCaseObservable(): bluetoothDevice = " + bluetoothDevice);
        return Observable.create(emitter -> {
            try {
                // If interrupted, the stack trace is printed and the connection attempt carries
                // on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            BluetoothSocket socket;
            try {
                // A creation failure ends the subscription with onError right away, and no connect
                // is tried.
                socket = bluetoothDevice.createRfcommSocketToServiceRecord(PRINTER_UUID);
            } catch (IOException e) {
                Log.e(LOG_TAG, "buildUseCaseObservable(): Socket's create() method failed", e);
                emitter.onError(e);
                return;
            }

            // A null socket leads to neither onNext, onComplete nor onError, so the subscriber
            // receives no callback.
            if (socket != null) {
                Log.v(LOG_TAG, "buildUseCaseObservable(): Trying to connect socket " + socket
                        + ", socket.isConnected() = " + socket.isConnected());
                try {
                    // connect() blocks until it succeeds or throws, so this runs on the use case's
                    // executor thread.
                    socket.connect();
                    emitter.onNext(socket);
                    emitter.onComplete();
                } catch (IOException connectException) {
                    try {
                        // Closes the half-open socket before reporting, so a failed attempt leaves
                        // no socket open. A close failure is only logged, and the connect error is
                        // still the one emitted.
                        socket.close();
                    } catch (IOException closeException) {
                        Log.e(LOG_TAG, "buildUseCaseObservable(): Could not disconnect the client socket", closeException);
                    }
                    Log.e(LOG_TAG, "buildUseCaseObservable(): Could not connect socket", connectException);
                    emitter.onError(connectException);
                }
            }
        });
    }
}

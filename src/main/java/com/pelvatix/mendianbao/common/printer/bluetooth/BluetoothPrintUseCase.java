/*
 * Writes print tasks to a connected Bluetooth socket as an RxJava observable run by the UseCase
 * framework. Each task is formatted into byte commands and written. A result is emitted per task,
 * and the task is then removed from the list. On failure the error carries whatever tasks are left
 * in that list.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.pelvatix.core.domain.interactor.UseCase;
import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

public class BluetoothPrintUseCase extends UseCase<PrintResult, BluetoothPrintUseCase.Params> {

    private static final String LOG_TAG = BluetoothPrintUseCase.class.getSimpleName();

    public BluetoothPrintUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread, CommandConverter converter) {
        super(threadExecutor, executionThread);
        mConverter = converter;
    }

    private final CommandConverter mConverter;

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        // The whole loop runs inside the subscription, on the threads set up through UseCase.
        return Observable.create(emitter -> {
            BluetoothSocket socket = params.mSocket;
            try {
                OutputStream out = socket.getOutputStream();
                Iterator<PrintTask> it = params.mTasks.iterator();
                while (it.hasNext()) {
                    PrintTask task = it.next();
                    // One task can turn into several byte arrays, and each is written and flushed
                    // in order.
                    List<byte[]> commandArray = mConverter.format(task.getContents());
                    for (int i = 0; i < commandArray.size(); i++) {
                        out.write(commandArray.get(i));
                        out.flush();
                    }
                    emitter.onNext(PrintResult.forTask(task));

                    // Removing the task only after its bytes are flushed and its result emitted
                    // means the list holds exactly the tasks not yet confirmed. That includes the
                    // one that was being written when an error struck. The list passed in is
                    // changed in place.
                    it.remove();
                }
                emitter.onComplete();

            } catch (IOException e) {
                Log.e(LOG_TAG, "buildUseCaseObservable(): IOException", e);
                // Wraps the remaining tasks so BasePrinter's observer can put them back in the
                // failed queue.
                emitter.onError(new PrintFailedException(params.mTasks, e));
            } catch (Exception e) {
                // Catches any other failure too, for example a null socket when the printer never
                // connected, so those tasks are also reported as failed.
                Log.e(LOG_TAG, "buildUseCaseObservable(): NullPointerException ", e);
                emitter.onError(new PrintFailedException(params.mTasks, e));
            }
        });
    }

    /**
     * Pairs the socket with the mutable task list that the use case reads and trims.
     */
    public static class Params {

        private final BluetoothSocket mSocket;
        private final List<PrintTask> mTasks;

        private Params(BluetoothSocket socket, List<PrintTask> tasks) {
            mSocket = socket;
            mTasks = tasks;
        }

        public static Params forTasks(BluetoothSocket socket, List<PrintTask> tasks) {
            return new Params(socket, tasks);
        }
    }
}

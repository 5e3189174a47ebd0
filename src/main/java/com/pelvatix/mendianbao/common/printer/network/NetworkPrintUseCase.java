/*
 * Sends print tasks to a printer over a raw TCP socket. Each subscription connects with a 3-second
 * connect timeout and a 2-second read timeout. It then turns each task's contents into command
 * byte chunks through the converter and writes and flushes them in order. After a task's chunks
 * are sent, it emits a PrintResult for that task and removes the task from the caller's list. If
 * the connection or a write fails, it signals PrintFailedException with whatever tasks are still
 * in that list, and the socket is closed on every path after a connection attempt.
 */
package com.pelvatix.mendianbao.common.printer.network;

import android.util.Log;

import com.pelvatix.core.domain.interactor.UseCase;
import com.pelvatix.core.domain.interactor.executor.ExecutionThread;
import com.pelvatix.core.domain.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;

/**
 * 小票打印
 *
 */
public class NetworkPrintUseCase extends UseCase<PrintResult, NetworkPrintUseCase.Params> {

    private static final String LOG_TAG = NetworkPrintUseCase.class.getSimpleName();

    private final CommandConverter mConverter;

    public NetworkPrintUseCase(ExecutionThread postExecutionThread, CommandConverter converter) {
        // The executor is created here rather than passed in; only the thread that delivers
        // results comes from the caller.
        super(new SingleThreadExecutor(), postExecutionThread);
        mConverter = converter;
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        return Observable.create(e -> {
            // The host name is resolved each time the observable is subscribed, not when Params is
            // built.
            InetSocketAddress sockaddr = new InetSocketAddress(params.mAddress, params.mPort);

            Socket socket = new Socket();

            try {
                //这里改成自己的or取默认也行
                socket.setSoTimeout(2000);
                // The connect attempt gives up after 3000 ms, while the read timeout set just
                // above is 2000 ms.
                socket.connect(sockaddr, 3000);
            } catch (Exception e1) {
                try {
                    socket.close();
                } catch (IOException e2) {
                    Log.e(LOG_TAG, "buildUseCaseObservable(): Failed to disconnect socket", e2);
                }

                // Nothing has been sent at this point, so the exception carries the full task
                // list.
                e.onError(new PrintFailedException(params.mTasks, e1));
                return;
            }


            try {
                // A short pause between connecting and writing; an interrupt here is only printed,
                // and printing goes ahead.
                Thread.sleep(100);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

            try {
                OutputStream os = socket.getOutputStream();
                Iterator<PrintTask> tx = params.mTasks.iterator();
                PrintTask task;

                while (tx.hasNext()) {
                    task = tx.next();
                    // A single task can become several byte arrays; each one is written and
                    // flushed before the next is sent.
                    List<byte[]> cmds_data = mConverter.format(task.getContents());
                    for (int i = 0; i < cmds_data.size(); i++) {
                        os.write(cmds_data.get(i));
                        os.flush();
                    }
                    // The result is emitted only after every chunk of the task has been flushed,
                    // so onNext means the whole task reached the socket.
                    e.onNext(PrintResult.forTask(task));
                    // This removes the task from the caller's list itself, so after a failure that
                    // list holds only the unsent tasks.
                    tx.remove();
                }
                e.onComplete();
            } catch (IOException e1) {
                try {
                    socket.close();
                } catch (IOException e2) {
                    Log.e(LOG_TAG, "buildUseCaseObservable(): Failed to disconnect socket after print", e2);
                }
                // The list now holds the task whose write failed and every task after it; tasks
                // already reported through onNext are gone.
                e.onError(new PrintFailedException(params.mTasks, e1));
                return;
            }
            try {
                // Normal close after onComplete; a failure here is only logged and does not reach
                // the subscriber.
                socket.close();
            } catch (IOException e2) {
                Log.e(LOG_TAG, "buildUseCaseObservable(): Failed to disconnect socket after print", e2);
            }
        });
    }

    /**
     * Holds a job's address, port and task list; instances are created only through forTasks.
     */
    public static class Params {
        private Params(String address, int port, List<PrintTask> tasks) {
            mAddress = address;
            mPort = port;
            mTasks = tasks;
        }

        static public Params forTasks(String address, int port, List<PrintTask> tasks) {
            return new Params(address, port, tasks);
        }

        private final String mAddress;
        private final int mPort;
        private final List<PrintTask> mTasks;
    }
}

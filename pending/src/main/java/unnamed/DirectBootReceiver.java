/*
 * One-shot broadcast receiver. The first broadcast it handles unregisters it, wraps the callable
 * in a task, runs that task on the executor and hands it to the dispatcher.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootReceiver
extends BroadcastReceiver {
    public final AtomicBoolean registered;
    public final Context context;
    public final DispatchAdapter dispatcher;
    public final ResultCallable callable;
    public final Executor executor;

    public DirectBootReceiver(AtomicBoolean atomicBoolean, Context context, DispatchAdapter dispatchAdapter,
            ResultCallable resultCallable, Executor executor) {
        this.registered = atomicBoolean;
        this.context = context;
        this.dispatcher = dispatchAdapter;
        this.callable = resultCallable;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context object, Intent intent) {
        // compareAndSet lets only the first delivery through. The flag is passed in, so any other
        // holder of it sees the receiver as spent too.
        if (this.registered.compareAndSet(false, true)) {
            Context context = this.context;
            try {
                context.unregisterReceiver(this);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                // Unregistering an already removed receiver throws; the error is only logged, so
                // the task still runs.
                Log.w("DirectBootUtils", "Failed to unregister receiver", illegalArgumentException);
            }
            ResultHolder dispatcher = this.dispatcher;
            ResultCallable callable = this.callable;
            Executor executor = this.executor;
            ListenableTask task = new ListenableTask();
            task.work = new InterruptibleWork(task, callable);
            executor.execute(task);
            // The task is handed over after execute, so the dispatcher gets a task that is already
            // queued or running.
            dispatcher.completeWith(task);
        }
    }
}

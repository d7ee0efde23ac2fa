/*
 * A shared WorkerFactory that never builds a worker: createWorker throws NullPointerException
 * through getClass on a null class name or parameters, otherwise returns null.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;

public final class NullWorkerFactory extends WorkerFactory {

    public static final NullWorkerFactory INSTANCE = new NullWorkerFactory();

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        workerClassName.getClass();
        workerParameters.getClass();
        return null;
    }

}

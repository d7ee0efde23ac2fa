/*
 * Adapts a MultiProvider to WorkerFactory so it can sit in WorkScheduler's map, passing
 * WorkManager's context and parameters through.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

/**
 * The assisted factory of one worker class: WorkManager gives the context and parameters, the
 * wrapped factory adds the worker's injected dependencies.
 */
public final class WrappedProvider extends WorkerFactory {
    public final MultiProvider delegateFactory;

    public WrappedProvider(MultiProvider delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // workerClassName is never checked, so this factory builds its one worker type whatever
        // name it is given.
        return delegateFactory.get(appContext, workerParameters);
    }
}

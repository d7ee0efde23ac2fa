/*
 * Routes each WorkManager worker creation through a map from worker class name to a Provider of
 * that worker's own WorkerFactory. On a hit, the provider yields a factory and creation is
 * delegated to it. On a miss, null is returned, which tells WorkManager to fall back to its
 * default construction.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * The app's WorkManager worker factory: for a worker class registered in the component (such as
 * PurchaseAckWorker) it asks that worker's assisted factory, which hands the worker its
 * dependencies; for any other class it returns null, so WorkManager builds the worker itself.
 */
public final class WorkScheduler extends WorkerFactory {
    public final Map<String, ?> workerFactories;

    public WorkScheduler(Map<String, ?> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // Keys are fully qualified class names and must match exactly.
        Provider<?> provider = (Provider<?>) workerFactories.get(workerClassName);
        if (provider == null) {
            return null;
        }
        // provider.get runs on every creation, so each worker build asks the provider again.
        WorkerFactory factory = (WorkerFactory) provider.get();
        return factory.createWorker(appContext, workerClassName, workerParameters);
    }
}

/*
 * Provider whose kind, fixed at construction, picks what get returns: an empty set, the
 * registrar's executor, a fixed-size pool, a cached pool, or a single-thread scheduler. Kinds 2
 * and 3 wrap their pool together with the registrar's shared scheduled executor. Kinds 2, 3 and 4
 * build a new pool on every call. Any other kind returns null.
 */
package unnamed;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseExecutorProvider implements fb3 {
    public final int kind;

    public FirebaseExecutorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.a();
            case 2:
                ExecutorHolder executorHolder2 = ExecutorsRegistrar.a;
                // At least two threads, for example 8 on an eight-core device and 2 on a
                // single-core one.
                int max = Math.max(2, Runtime.getRuntime().availableProcessors());
                // Detects all violations and only logs them; the policy is handed to the thread
                // factory.
                StrictMode.ThreadPolicy build = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
                return new ScheduledExecutor(Executors.newFixedThreadPool(max, new NamedThreadFactory3("Firebase Lite", 0, build)), (ScheduledExecutorService) ExecutorsRegistrar.d.get());
            case 3:
                ExecutorHolder executorHolder3 = ExecutorsRegistrar.a;
                return new ScheduledExecutor(Executors.newCachedThreadPool(new NamedThreadFactory3("Firebase Blocking", 11, null)), (ScheduledExecutorService) ExecutorsRegistrar.d.get());
            case 4:
                ExecutorHolder executorHolder = ExecutorsRegistrar.a;
                ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory3("Firebase Scheduler", 0, null));
                return executorService;
            default:
                return null;
        }
    }
}

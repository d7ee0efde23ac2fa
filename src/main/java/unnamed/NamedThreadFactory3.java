/*
 * ThreadFactory that takes threads from the executors' default factory and numbers their names. It
 * wraps each task so the new thread sets its own Android priority and, if given, its StrictMode
 * thread policy before running the task.
 */
package unnamed;

import android.os.Process;
import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread factory that names its threads after a prefix and a running number.
 */
public final class NamedThreadFactory3 implements ThreadFactory {

    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();

    public final AtomicLong threadCounter;

    public final String namePrefix;

    public final StrictMode.ThreadPolicy threadPolicy;

    public final int priority;

    public NamedThreadFactory3(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadCounter = new AtomicLong();
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Priority and policy are set inside the wrapper because both apply only to the calling
        // thread; setting them directly in newThread would change the creating thread instead.
        Runnable runnable2 = () -> { Process.setThreadPriority(priority); if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy); runnable.run(); };
        Thread newThread = DEFAULT_FACTORY.newThread(runnable2);
        Locale locale = Locale.ROOT;
        // The atomic counter starts at 0, so prefix "io" gives "io Thread #0", then "io Thread
        // #1", with no repeats across concurrent calls.
        long andIncrement = this.threadCounter.getAndIncrement();
        newThread.setName(new StringBuilder(this.namePrefix).append(" Thread #").append(andIncrement).toString());
        return newThread;
    }
}

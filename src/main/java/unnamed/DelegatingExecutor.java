/*
 * Forwards each ExecutorService method and toString to one ThreadPoolExecutor. close() adds an
 * orderly shutdown that waits for termination and keeps the calling thread's interrupt status.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutor implements ExecutorService, AutoCloseable {
    public static volatile int instanceCount;

    public final ThreadPoolExecutor delegate;

    public DelegatingExecutor(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    /**
     * Does nothing if the pool is already terminated. Otherwise it calls shutdown so no new tasks
     * are accepted and queued ones still run, then blocks until termination.
     */
    @Override
    public void close() {
        if ((Object) this == ForkJoinPool.commonPool()) {
            return;
        }

        ThreadPoolExecutor delegateTmp = this.delegate;
        boolean shutdown = delegateTmp.isTerminated();
        if (!shutdown) {
            this.shutdown();
            boolean cleaning = false;
            while (!shutdown) {
                try {
                    int timeout = 1;
                    TimeUnit tu = TimeUnit.DAYS;
                    // Waits in one-day steps and repeats until awaitTermination returns true, so
                    // close can block for as long as tasks keep running.
                    shutdown = delegateTmp.awaitTermination(timeout, tu);
                } catch (InterruptedException ex) {
                    // The first interrupt switches to shutdownNow to interrupt running tasks.
                    // Later interrupts only continue the wait.
                    if (!cleaning) {
                        this.shutdownNow();
                        cleaning = true;
                    }
                }
            }
            if (cleaning) {
                // Restores the interrupt flag cleared by the catch, but only after the pool has
                // terminated, so callers still see the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit units) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, units);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return this.delegate.invokeAll(tasks);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit units) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, units);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit units) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, units);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        return this.delegate.submit(task);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return this.delegate.submit(task, result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return this.delegate.submit(task);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}

/*
 * Deferred call that, when run, has the stored dispatcher prepare the stored job and then dispatch
 * it with the stored time and immediate flag.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int mode;
    public final Job job;
    public final long time;
    public final boolean immediate;
    public final Dispatcher dispatcher;

    public DispatchRunnable2(Dispatcher dispatcher, Job job, long time, boolean immediate, int mode) {
        this.mode = mode;
        this.job = job;
        this.time = time;
        this.immediate = immediate;
        this.dispatcher = dispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        long time = this.time;
        boolean immediate = this.immediate;
        Job job = this.job;
        Dispatcher dispatcher = this.dispatcher;
        // Both branches make the same two calls, so every mode value ends in prepare followed by
        // dispatch for the same job.
        switch (mode) {
            case 0:
                dispatcher.prepare(job);
                dispatcher.dispatch(job, time, immediate);
                return;
            default:
                dispatcher.prepare(job);
                dispatcher.dispatch(job, time, immediate);
                return;
        }
    }
}

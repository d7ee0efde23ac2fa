/*
 * A delayed task tied to a remote service client. In mode 0 it disconnects the client for
 * inactivity if it is still connected and logs that at verbose level. Every other mode only logs a
 * warning that queued tasks have waited a long time.
 */
package unnamed;

public final class WatchdogTask extends DelayedRunnable {
    public final int mode;
    public final RemoteServiceClient service;

    public WatchdogTask(RemoteServiceClient service, TaskHost host, int mode) {
        super(host);
        this.mode = mode;
        this.service = service;
    }

    @Override // unnamed.DelayedRunnable
    public final void onRun() {
        int mode = this.mode;
        RemoteServiceClient service = this.service;
        switch (mode) {
            case 0:
                service.checkThread();
                // A firing after the client has already disconnected does nothing.
                if (service.isConnected()) {
                    EventLogger logger = ((ServiceRuntime) service.runtime).logger;
                    // The logger is checked before use in both branches, so logging only proceeds
                    // once the runtime's logger is initialized.
                    ServiceRuntime.checkInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    service.disconnect();
                    return;
                }
                return;
            default: {
                EventLogger logger = ((ServiceRuntime) service.runtime).logger;
                ServiceRuntime.checkInitialized(logger);
                logger.warn.log("Tasks have been queued for a long time");
                return;
            }
        }
    }
}

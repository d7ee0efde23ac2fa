/*
 * Runnable that acts on a BindingController in one of two ways, chosen by mode at construction.
 * Unbinding releases the service connection if one is held and nulls it, so a repeat run skips the
 * unbind, and it clears the registry entries either way. The other mode ends the pending result
 * with TIMED_OUT and does nothing when none is pending.
 */
package unnamed;

public final class ServiceUnbindTask implements Runnable {
    public final int mode;
    public final BindingController owner;

    public ServiceUnbindTask(BindingController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        final BindingController controller = this.owner;
        // mode 0 unbinds the service, any other mode delivers the pending result
        switch (mode) {
            case 0:
                ServiceConnectionImpl connectionImpl = controller.serviceConnection;
                if (connectionImpl != null) {
                    controller.context.unbindService(connectionImpl);
                    controller.serviceConnection = null;
                }

                controller.registry.entries.clear();
                return;
            default:
                final LoadResult result = controller.pendingResult;
                if (result != null) {
                    controller.deliverResult(result, ResultStatus.TIMED_OUT);
                    return;
                }
                return;
        }
    }
}

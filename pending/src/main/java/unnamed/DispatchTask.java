/*
 * Runnable that applies one controller request to a Scheduler, with kind choosing the action. Kind
 * 0 checks the pause and pending state and may close the request, kinds 6 and 7 cancel queued work
 * for it, and every other kind enqueues it with its own code and a wrapped Logger2.
 */
package unnamed;

import androidx.media3.session.MediaSession.ControllerInfo;

public final class DispatchTask implements Runnable {
    public final ControllerInfo request;
    public final Scheduler owner;
    public final int kind;

    public DispatchTask(Scheduler scheduler, ControllerInfo controllerInfo, int i) {
        this.kind = i;
        this.owner = scheduler;
        this.request = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ControllerInfo request = this.request;
        Scheduler owner = this.owner;
        switch (i) {
            case 0:
                // Nothing happens while paused. When a request is pending and not skipped, a
                // successful tryClose clears the pending flag so later kind-0 tasks do not try
                // again.
                if (!owner.isPaused()) {
                    if (owner.pending) {
                        if (Scheduler.shouldSkip(request)) {
                            return;
                        }
                        if (owner.tryClose(request)) {
                            owner.pending = false;
                        }
                    }
                    // getClass here only null-checks the executor.
                    owner.executor.getClass();
                }
                return;
            case 1:
                // Every enqueue and cancel passes Integer.MIN_VALUE as its second argument.
                owner.queue.enqueue(request, Integer.MIN_VALUE, 7, Messages.wrap(new Logger2(8)));
                return;
            case 2:
                owner.queue.enqueue(request, Integer.MIN_VALUE, 12, Messages.wrap(new Logger2(11)));
                return;
            case 3:
                owner.queue.enqueue(request, Integer.MIN_VALUE, 11, Messages.wrap(new Logger2(7)));
                return;
            case 4:
                owner.queue.enqueue(request, Integer.MIN_VALUE, 3, Messages.wrap(new Logger2(18)));
                return;
            case 5:
                owner.queue.enqueue(request, Integer.MIN_VALUE, 1, Messages.wrap(new Logger2(3)));
                return;
            case 6:
                owner.queue.cancel(request, Integer.MIN_VALUE);
                return;
            case 7:
                owner.queue.cancel(request, Integer.MIN_VALUE);
                return;
            case 8:
                // Kind 8 enqueues exactly as kind 5 does.
                owner.queue.enqueue(request, Integer.MIN_VALUE, 1, Messages.wrap(new Logger2(3)));
                return;
            default:
                // Any kind outside 0 to 8 lands here.
                owner.queue.enqueue(request, Integer.MIN_VALUE, 9, Messages.wrap(new Logger2(12)));
                return;
        }
    }
}

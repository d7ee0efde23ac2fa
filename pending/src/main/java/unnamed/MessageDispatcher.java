/*
 * Routes Handler messages to one of six kinds of target, chosen by the constructor's kind value: a
 * load worker, a task manager, a listener registry, a refresh target, a state view host, or a
 * holder of four scheduled actions. handleMessage casts the stored target to the type that matches
 * kind, so the two constructor arguments must agree or a ClassCastException is thrown on the first
 * message. Each branch reads message.what, and for some kinds also obj, arg1 and arg2, to pick an
 * action and report whether it handled the message. Kinds 2 to 4 always return true. The other
 * branches return false for codes they do not recognise, and kind 0 also returns false once its
 * worker is released.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatcher implements Handler.Callback {
    // Selects which kind of target the messages are dispatched to.
    public final int kind;
    /**
     * Object that receives the dispatched work; its runtime type must match kind because every
     * message casts it without a check.
     */
    public final Object target;

    public MessageDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Starts false so that unrecognised codes are reported as unhandled, which lets the
        // Handler fall back to its own handleMessage.
        boolean handled = false;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                LoadWorker worker = (LoadWorker) target;
                LoadTarget loadTarget = worker.target;
                // Once the worker is released, every later message is ignored and reported as
                // unhandled.
                boolean released = worker.released;
                if (!released) {
                    int what = message.what;
                    // what 1 runs the load on this thread, what 2 carries an IOException failure
                    // in obj, and any other code is left unhandled.
                    if (what != 1) {
                        if (what != 2) {
                            return handled;
                        }
                        // The worker is marked released before the failure is reported, so
                        // messages that arrive afterwards are dropped; code 4 is sent to the work
                        // handler at the same moment.
                        if (!released) {
                            worker.released = true;
                            worker.workHandler.sendEmptyMessage(4);
                        }
                        Object error = message.obj;
                        int apiLevel = DeviceInfo.apiLevel;
                        IOException exception = (IOException) error;
                        // The failure is not delivered on this thread; it is posted to the
                        // target's callback handler as task kind 19 carrying the exception.
                        loadTarget.callbackHandler.post(new TaskRunnable(loadTarget, 19, exception));
                    } else {
                        try {
                            // Keeps the checked LoadException catchable here.
                            if (false) {
                                throw (LoadException) null;
                            }
                            // A LoadException thrown by process is wrapped in an IOException and
                            // sent as a what-2 message on the reply handler instead of escaping
                            // handleMessage.
                            loadTarget.process();
                        } catch (LoadException e) {
                            worker.replyHandler.obtainMessage(2, new IOException(e)).sendToTarget();
                        }
                    }
                    handled = true;
                }
                return handled;
            }
            case 1: {
                TaskManager manager = (TaskManager) target;
                CopyOnWriteArraySet listeners = manager.listeners;
                int what = message.what;
                // what 1 carries the initial task list, what 2 carries counters in arg1 and arg2,
                // and what 3 carries a single TaskUpdate; any other code calls Invariants.fail and
                // is reported unhandled.
                if (what != 1) {
                    if (what != 2) {
                        if (what != 3) {
                            Invariants.fail();
                            return handled;
                        }
                        TaskUpdate update = (TaskUpdate) message.obj;
                        // The new list is installed before updateState runs and before listeners
                        // are called, so both see the update; the unmodifiable wrapper gives them
                        // read-only access.
                        manager.tasks = Collections.unmodifiableList(update.tasks);
                        TaskRecord record = update.record;
                        boolean stateChanged = manager.updateState();
                        // A removed record goes to onRemoved, and any other update goes to
                        // onChanged; the state-change notice, when updateState reported one, comes
                        // after all listeners.
                        if (update.removed) {
                            for (TaskListener listener : (CopyOnWriteArraySet<TaskListener>) listeners) {
                                listener.onRemoved(manager, record);
                            }
                        } else {
                            for (TaskListener listener : (CopyOnWriteArraySet<TaskListener>) listeners) {
                                listener.onChanged(manager, record);
                            }
                        }
                        if (stateChanged) {
                            manager.notifyStateChanged();
                        }
                    } else {
                        // arg1 is subtracted from the pending count and arg2 replaces the active
                        // count; for example, pending 3 with arg1 3 and arg2 0 leaves both counts
                        // at zero and fires onIdle once per listener.
                        int finished = message.arg1;
                        int active = message.arg2;
                        int pending = manager.pendingCount -= finished;
                        manager.activeCount = active;
                        if (active == 0 && pending == 0) {
                            for (TaskListener listener : (CopyOnWriteArraySet<TaskListener>) listeners) {
                                listener.onIdle();
                            }
                        }
                    }
                } else {
                    List tasks = (List) message.obj;
                    // initialized is set and the list installed before onInitialized runs, so
                    // listeners already see the loaded state.
                    manager.initialized = true;
                    manager.tasks = Collections.unmodifiableList(tasks);
                    boolean stateChanged = manager.updateState();
                    for (TaskListener listener : (CopyOnWriteArraySet<TaskListener>) listeners) {
                        listener.onInitialized(manager);
                    }
                    if (stateChanged) {
                        manager.notifyStateChanged();
                    }
                }
                return true;
            }
            case 2: {
                ListenerRegistry registry = (ListenerRegistry) target;
                FlushCallback callback = registry.callback;
                // Flushes every entry that is not released and has pending flags. The builder is
                // swapped for a fresh one and pending cleared before the callback runs, so flags
                // recorded during onFlush start a new batch rather than being lost.
                for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) registry.entries) {
                    if (!entry.released && entry.pending) {
                        Flags flags = entry.flags.build();
                        entry.flags = new FlagBuilder(2);
                        entry.pending = false;
                        callback.onFlush(entry.listener, flags);
                    }
                    // This check runs after each entry, including entries that needed no flush, so
                    // a newly queued flush ends the loop and the remaining entries are left to it.
                    HandlerHolder holder = registry.handler;
                    // Stops early when another flush is already queued.
                    if (holder.handler.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            }
            case 3: {
                RefreshTarget refreshTarget = (RefreshTarget) target;
                // Only what 1 triggers a refresh, yet every message is reported handled.
                if (message.what == 1) {
                    refreshTarget.refresh();
                }
                return true;
            }
            case 4: {
                StateViewHost host = (StateViewHost) target;
                // Re-applies the view's current state, with false as the first argument; other
                // codes are consumed without action.
                if (message.what == 1) {
                    StateView stateView = host.stateView;
                    stateView.applyState(false, stateView.state);
                }
                return true;
            }
            default: {
                // Any kind other than 0 to 4 lands here: what 1 to 4 run the first to fourth
                // action in order, and other codes are reported unhandled.
                ScheduledActions actions = (ScheduledActions) target;
                int what = message.what;
                if (what != 1) {
                    if (what != 2) {
                        if (what != 3) {
                            if (what != 4) {
                                return handled;
                            }
                            ((DeferredAction) actions.fourth).run();
                        } else {
                            ((TertiaryAction) actions.third).run();
                        }
                    } else {
                        ((SecondaryAction) actions.second).run();
                    }
                } else {
                    ((PrimaryAction) actions.first).run();
                }
                return true;
            }
        }
    }
}

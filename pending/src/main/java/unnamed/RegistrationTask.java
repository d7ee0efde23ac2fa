/*
 * Runs one listener registration or unregistration against a shared RegistrationContext and
 * reports the outcome through a TaskCompletionSource. The record constructor makes a register task
 * (type 0) and the key constructor an unregister task (type 1), and type picks the branch in each
 * query method and in runOperation. Registering passes the executor and completion source to the
 * record's register callback, then files the record in context.registrations under its listener
 * key. Unregistering removes the record by key and calls its unregister callback, and execute
 * routes remote and runtime errors to the completion source.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RegistrationTask extends TaskOperation {
    /**
     * Passed to the register or unregister callback in runOperation; this class completes it
     * itself only with false for a missing record or with an exception.
     */
    public final TaskCompletionSource completionSource;
    /**
     * 0 for register, 1 for unregister; separate from the 3 or 4 passed to the superclass.
     */
    public int type;
    public Object target;

    public RegistrationTask(RegistrationRecord record, TaskCompletionSource completionSource) {
        this(3, completionSource);
        this.type = 0;
        this.target = record;
    }

    public RegistrationTask(RegistrationKey key, TaskCompletionSource completionSource) {
        this(4, completionSource);
        this.type = 1;
        this.target = key;
    }

    /**
     * Leaves type at 0 and target null, so both public constructors set them right after chaining
     * here.
     */
    public RegistrationTask(int type, TaskCompletionSource completionSource) {
        super(type);
        this.completionSource = completionSource;
    }

    @Override
    public RolloutInfo[] getRequiredFeatures(RegistrationContext context) {
        switch (this.type) {
            case 0: {
                return (RolloutInfo[]) ((RegistrationRecord) this.target).registration.features;
            }
            default: {
                // An unregister task looks the record up by key, and a missing record yields null.
                RegistrationRecord record = (RegistrationRecord) context.registrations.get((RegistrationKey) this.target);
                return record == null ? null : (RolloutInfo[]) record.registration.features;
            }
        }
    }

    @Override
    public boolean hasFeature(RegistrationContext context) {
        switch (this.type) {
            case 0: {
                return ((RegistrationRecord) this.target).registration.enabled;
            }
            default: {
                RegistrationRecord record = (RegistrationRecord) context.registrations.get((RegistrationKey) this.target);
                return record != null && record.registration.enabled;
            }
        }
    }

    @Override
    public int findIndex(RegistrationContext context) {
        switch (this.type) {
            case 0: {
                return 0;
            }
            default: {
                RegistrationRecord record = (RegistrationRecord) context.registrations.get((RegistrationKey) this.target);
                return record == null ? -1 : 0;
            }
        }
    }

    @Override
    public void handleListener(AuthStore client, boolean shouldBeInvoked) {
        switch (this.type) {
            case 0: {
                this.onRegister(client, shouldBeInvoked);
                break;
            }
            default: {
                this.onUnregister(client, shouldBeInvoked);
                break;
            }
        }
    }

    private void onRegister(AuthStore client, boolean shouldBeInvoked) {
    }

    private void onUnregister(AuthStore client, boolean shouldBeInvoked) {
    }

    @Override
    public final void setFailure(Status status) {
        Exception exception = new StatusException(status);
        this.completionSource.setException(exception);
    }

    @Override
    public final void setException(Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public final void execute(RegistrationContext context) throws DeadObjectException {
        // DeadObjectException must be caught before RemoteException because it is a subclass; it
        // fails the task and is rethrown to the caller, while other remote errors only fail the
        // task.
        try {
            this.runOperation(context);
        } catch (DeadObjectException e) {
            setFailure(TaskOperation.statusFrom(e));
            throw e;
        } catch (RemoteException e) {
            setFailure(TaskOperation.statusFrom(e));
        } catch (RuntimeException e) {
            this.completionSource.setException(e);
        }
    }

    public final void runOperation(RegistrationContext context) throws RemoteException {
        switch (this.type) {
            case 0: {
                RegistrationContext context2 = context;
                RegistrationRecord record = (RegistrationRecord) this.target;
                ListenerRegistration registration = record.registration;
                OperationPair operations = (OperationPair) registration.operations;
                RegisterCallback registerOperation = (RegisterCallback) operations.registerOperation;
                RequestExecutor client = context2.executor;
                TaskCompletionSource callback = this.completionSource;
                // If the callback throws, the record below is never filed in the context.
                registerOperation.accept(client, callback);
                ListenerKeyHolder keyHolder = (ListenerKeyHolder) registration.holder;
                RegistrationKey key = (RegistrationKey) keyHolder.key;
                // With a null listener key nothing is filed, so a later unregister by key finds no
                // record.
                if (key != null) {
                    context2.registrations.put(key, record);
                }
                return;
            }
            default: {
                RegistrationContext context3 = context;
                RegistrationKey key = (RegistrationKey) this.target;
                // Removing first means a second unregister for the same key finds nothing and
                // resolves false.
                RegistrationRecord record = (RegistrationRecord) context3.registrations.remove(key);
                if (record == null) {
                    TaskCompletionSource completionSource = this.completionSource;
                    Boolean success = Boolean.FALSE;
                    completionSource.setResult(success);
                    return;
                }
                // After the unregister callback runs, the key on the registration holder is
                // cleared, so registering this record again files nothing.
                RequestExecutor executor = context3.executor;
                TaskCompletionSource completionSource2 = this.completionSource;
                ((UnregisterCallback) ((OperationPair) record.unregistration.holder).unregisterOperation).accept(executor, completionSource2);
                ((ListenerKeyHolder) record.registration.holder).key = null;
                return;
            }
        }
    }
}

/*
 * Wraps a cancellable continuation for a SuspendMutex. Most calls pass straight to the delegate,
 * while createItem and bindItem also clear the mutex's owner through SuspendMutex.OWNER.
 * createItem clears it only after the delegate returns a non-null token, whereas bindItem clears
 * it first and then resumes the delegate with Unit.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Wraps {@link #delegate} and clears the owner of {@link #owner} when the continuation is resumed.
 */
public final class ResumeGuard implements ModelEventListener, ChannelSource {
    public final SuspendMutex owner;
    public final CancellableContinuation delegate;

    public ResumeGuard(SuspendMutex owner, CancellableContinuation delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void dispatchResume(ReferenceCountedNode node, int reason) {
        delegate.dispatchResume(node, reason);
    }

    @Override
    public void resume(Object value) {
        delegate.resume(value);
    }

    @Override
    public ResumeToken createItem(Object value, Function3 onCancellation) {
        // The value must be Unit or the cast throws. The caller's onCancellation is ignored and
        // replaced by a CallbackAdapter2 built from owner and this.
        Unit unit = (Unit) value;
        ResumeToken result = delegate.createItem(unit, new CallbackAdapter2(owner, this));
        if (result != null) {
            SuspendMutex.OWNER.set(owner, null);
        }
        return result;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.context;
    }

    @Override
    public void bindItem(Object value, Function3 onCancellation) {
        SuspendMutex.OWNER.set(owner, null);
        delegate.resumeImpl(Unit.INSTANCE, delegate.resumeMode, new CallbackAdapter2(0, new ActionHandler2(owner, 14, this)));
    }

    @Override
    public void unbindItem(Object value) {
        delegate.unbindItem(value);
    }
}

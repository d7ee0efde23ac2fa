/*
 * Collects an upstream suspend action through a WrappedFlowCollector that gets this wrapper, the
 * downstream action and a shared reference starting at NullSymbol.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class WrappedFlow implements SuspendAction {
    public final SuspendAction upstream;

    public WrappedFlow(SuspendAction suspendAction) {
        this.upstream = suspendAction;
    }

    @Override
    public final Object execute(SuspendAction2 suspendAction2, SuspendContinuation continuation) {
        Ref.ObjectRef stateMachineOwner = new Ref.ObjectRef();
        stateMachineOwner.element = NullSymbol.INSTANCE;
        WrappedFlowCollector collector = new WrappedFlowCollector(this, stateMachineOwner, suspendAction2);
        Object obj = this.upstream.execute(collector, continuation);
        // The suspension marker is passed on unchanged so that the caller suspends as well;
        // otherwise completion reports Unit.
        if (obj == SuspensionMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}

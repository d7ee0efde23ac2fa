package unnamed;

public final class WrappedFlow implements SuspendAction {
    public final SuspendAction upstream;

    public WrappedFlow(SuspendAction suspendAction) {
        this.upstream = suspendAction;
    }

    @Override
    public final Object execute(SuspendAction2 suspendAction2, SuspendContinuation continuation) {
        StateMachineOwner stateMachineOwner = new StateMachineOwner();
        stateMachineOwner.value = NullSymbol.INSTANCE;
        WrappedFlowCollector collector = new WrappedFlowCollector(this, stateMachineOwner, suspendAction2);
        Object obj = this.upstream.execute(collector, continuation);
        if (obj == SuspensionMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit2.INSTANCE;
    }
}

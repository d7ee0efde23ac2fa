package unnamed;

public final class StateMachineContinuation extends ContinuationImpl {
    public CoroutineJob state;
    public int label;
    public Object result;
    public final ProgressState repository;
    public ProgressState receiver;
    public Collector collector;
    public SuspendAction2 flow;

    public StateMachineContinuation(ProgressState repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, so ProgressState.process continues with
        // this continuation rather than a new one.
        this.label |= 0x80000000;
        ProgressState.process(this.repository, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}

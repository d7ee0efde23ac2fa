package unnamed;

public final class DispatcherHolder {
    public final ConstructorCache dispatcher;

    public DispatcherHolder(final ConstructorCache coroutineDispatcher) {
        this.dispatcher = coroutineDispatcher;
    }
}

package unnamed;

public final class ProtoBuilderBase extends LifecycleObserverBase {
    public ProtoBuilderBase(g75 protoObject) {
        super(protoObject);
    }
}

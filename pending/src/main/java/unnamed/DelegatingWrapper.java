package unnamed;

/**
 * Adds no behaviour; the message goes straight to LifecycleObserverBase.
 */
public final class DelegatingWrapper extends LifecycleObserverBase {
    public DelegatingWrapper(ProtoMessage generatedMessage) {
        super(generatedMessage);
    }
}

package unnamed;

/**
 * Adds no behaviour of its own; all handling comes from LifecycleObserverBase.
 */
public final class LifecycleObserverAdapter2 extends LifecycleObserverBase {
  public LifecycleObserverAdapter2(g75 host) {
    super(host);
  }
}

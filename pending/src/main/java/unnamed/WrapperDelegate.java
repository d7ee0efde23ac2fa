package unnamed;

/**
 * Adds nothing to LifecycleObserverBase; msg is passed straight through.
 */
public final class WrapperDelegate extends LifecycleObserverBase {
  public WrapperDelegate(g75 msg) {
    super(msg);
  }
}

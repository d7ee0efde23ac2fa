package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own; all handling comes from GeneratedMessageLite.Builder.
 */
public final class LifecycleObserverAdapter2 extends GeneratedMessageLite.Builder {
  public LifecycleObserverAdapter2(GeneratedMessageLite host) {
    super(host);
  }
}

/*
 * Protobuf lite builder bound to the host message passed at construction.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageSubclass extends GeneratedMessageLite.Builder {

  public LiteMessageSubclass(GeneratedMessageLite host) {
    super(host);
  }
}

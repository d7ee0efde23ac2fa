/*
 * Protobuf lite builder created around the message instance passed in.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ForwardingWrapper extends GeneratedMessageLite.Builder {
   public ForwardingWrapper(GeneratedMessageLite message) {
      super(message);
   }
}

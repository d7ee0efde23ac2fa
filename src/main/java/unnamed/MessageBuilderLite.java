/*
 * Protobuf-lite builder for LiteMessage that only passes the message to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilderLite extends GeneratedMessageLite.Builder {

  public MessageBuilderLite(GeneratedMessageLite message) {
    super(message);
  }
}

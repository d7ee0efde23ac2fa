/*
 * Protobuf-lite builder that only passes its message to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ContentBuilderLite extends GeneratedMessageLite.Builder {

  public ContentBuilderLite(GeneratedMessageLite message) {
    super(message);
  }
}

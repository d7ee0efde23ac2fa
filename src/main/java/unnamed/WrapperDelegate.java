package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; msg is passed straight through.
 */
public final class WrapperDelegate extends GeneratedMessageLite.Builder {
  public WrapperDelegate(GeneratedMessageLite msg) {
    super(msg);
  }
}

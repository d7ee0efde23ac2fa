package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour; the message goes straight to GeneratedMessageLite.Builder.
 */
public final class DelegatingWrapper extends GeneratedMessageLite.Builder {
    public DelegatingWrapper(GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }
}

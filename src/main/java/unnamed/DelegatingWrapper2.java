/*
 * Protobuf lite builder that starts from the message given to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DelegatingWrapper2 extends GeneratedMessageLite.Builder {
    public DelegatingWrapper2(GeneratedMessageLite dispatcher) {
        super(dispatcher);
    }
}

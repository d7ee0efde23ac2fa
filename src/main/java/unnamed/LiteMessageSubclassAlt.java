/*
 * A second protobuf lite builder, also bound to the given host message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageSubclassAlt extends GeneratedMessageLite.Builder {

    public LiteMessageSubclassAlt(GeneratedMessageLite host) {
        super(host);
    }
}

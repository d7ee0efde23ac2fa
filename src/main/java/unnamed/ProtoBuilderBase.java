/*
 * Lite protobuf builder that passes the given message instance to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilderBase extends GeneratedMessageLite.Builder {
    public ProtoBuilderBase(GeneratedMessageLite protoObject) {
        super(protoObject);
    }
}

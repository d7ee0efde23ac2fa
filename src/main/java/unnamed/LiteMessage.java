/*
 * Protobuf-lite message with two boolean fields and a presence bit field. Its static initializer
 * registers the default instance with GeneratedMessageLite. dynamicMethod answers the runtime's
 * requests by MethodToInvoke ordinal: initialization state, message info, new instances, builders,
 * the default instance and a parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class LiteMessage extends GeneratedMessageLite {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private boolean pinned;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        GeneratedMessageLite.registerDefaultInstance(LiteMessage.class, liteMessage);
    }


    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow MethodToInvoke's declaration order, so reordering that enum would change
        // which branch runs.
        switch (method.ordinal()) {
            case 0:
                // Reports the message as always initialized.
                return (byte) 1;
            case 2:

                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LiteMessage();
            case 4:
                return new MessageBuilderLite(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser creates messages from DEFAULT_INSTANCE.
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                throw null;
        }
    }
}

/*
 * A protobuf-lite message with two string fields that start as "" and are read through plain
 * getters. dynamicMethod answers the runtime with message info, new instances, a
 * StringPairMessageBuilder, the registered default instance and a parser created once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class StringPairMessage extends GeneratedMessageLite {
    private static final StringPairMessage defaultInstance = new StringPairMessage();
    private static volatile Parser parser;
    private int presenceBits;
    /**
     * The getters never return null while the fields are left unset.
     */
    private String firstString = "";
    private String secondString = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StringPairMessage.class, defaultInstance);
    }

    public final String getFirstString() {
        return this.firstString;
    }

    public final String getSecondString() {
        return this.secondString;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted by one: 1 reports the message as initialized, and 3 to 7 give info,
        // new instance, builder, default instance and parser. Other codes throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new StringPairMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser messageParser = parser;
                if (messageParser != null) {
                    return messageParser;
                }
                // The volatile field is read again under the class lock, so only one parser is
                // ever created and published.
                synchronized (StringPairMessage.class) {
                    Parser messageParser2 = parser;
                    if (messageParser2 != null) {
                        return messageParser2;
                    }
                    DefaultInstanceBasedParser defaultInstanceWrapper = new DefaultInstanceBasedParser(defaultInstance);
                    parser = defaultInstanceWrapper;
                    return defaultInstanceWrapper;
                }
            default:
                throw null;
        }
    }
}

/*
 * A protobuf-lite message with an int number and a long duration, each with presence kept as a bit
 * in flags: bit 1 for number, bit 2 for duration. Setters turn the bit on and store the value, and
 * the has methods test only the bit. The library drives creation, building and parsing through
 * dynamicMethod, and builders start from the one registered default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class NumberDurationMessage extends GeneratedMessageLite {
    private static final NumberDurationMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private long duration;
    private int flags;
    private int number;

    static {
        NumberDurationMessage instance = new NumberDurationMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NumberDurationMessage.class, instance);
    }

    public static LiteMessageSubclassAlt newBuilder() {
        return (LiteMessageSubclassAlt) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke: 0 reports the message as initialized, 2 gives schema
        // info, 3 and 4 a new message and builder, 5 the default and 6 the parser; any other, 1
        // included, reaches throw null and raises NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new NumberDurationMessage();
            case 4:
                return new LiteMessageSubclassAlt(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = NumberDurationMessage.PARSER;
                if (parser != null) {
                    return parser;
                }
                // The recheck under the lock stops two threads that both saw null from each
                // creating a parser.
                synchronized (NumberDurationMessage.class) {
                    parser = NumberDurationMessage.PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(NumberDurationMessage.DEFAULT_INSTANCE);
                        NumberDurationMessage.PARSER = parser;
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean hasNumber() {
        return (this.flags & 1) != 0;
    }

    public final int getNumber() {
        return this.number;
    }

    public final boolean hasDuration() {
        return (this.flags & 2) != 0;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setNumber(int value) {
        // Example: setNumber(0) on a new message makes flags 1, so hasNumber is true although the
        // value is zero; a later setDuration makes flags 3.
        this.flags |= 1;
        this.number = value;
    }

    public final void setDuration(long value) {
        this.flags |= 2;
        this.duration = value;
    }
}

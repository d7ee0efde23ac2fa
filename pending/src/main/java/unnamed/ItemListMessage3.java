/*
 * A protobuf-lite message holding a label, an enabled flag, a level and an item list, with a bit
 * field in flags. dynamicMethod answers the runtime's numbered requests with the layout
 * description, a new instance, a builder wrapper, the shared default instance or a lazily built
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class ItemListMessage3 extends BaseMessage {

    /**
     * Volatile together with the double-checked lock in case 7, so the parser is built at most
     * once and every thread sees the built one.
     */
    private static volatile Parser PARSER;
    private static final ItemListMessage3 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ItemListMessage3();
        // Registered during class initialisation, before any parse or builder call can reach it.
        BaseMessage.registerDefaultInstance(ItemListMessage3.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Bits 1, 2 and 4 back hasFlagOne, hasFlagTwo and hasFlagFour; e.g. flags 5 makes the first
     * and third true and the second false.
     */
    private int flags;
    private String label = "";
    private boolean enabled;
    private int level;
    /**
     * Starts as the shared ProtoLists.EMPTY, so getItemCount is 0 on the default instance.
     */
    private Internal.ProtobufList items = ProtoLists.EMPTY;

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] objects = new Object[]{"", "", EnumVerifiers.LEVEL, "", "", ""};
                ItemListMessage3 defaultInstance = DEFAULT_INSTANCE;
                return new MessageLayout(defaultInstance, "", objects);
            }
            case 4:
                // A fresh instance each time, unlike case 6, which returns the shared default.
                return new ItemListMessage3();
            case 5:
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // Any other code throws NullPointerException, as throw null does in Java.
                throw null;
        }
    }

    public final boolean hasFlagOne() {
        return (this.flags & 1) != 0;
    }

    public final boolean hasFlagTwo() {
        return (this.flags & 2) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasFlagFour() {
        return (this.flags & 4) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Internal.ProtobufList getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    // Maps the stored level (0..6) to 1..7; unknown values fall back to 1.
    public final int getLevel() {
        // Negative stored values also take the default branch and give 1.
        switch (this.level) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 1;
        }
    }
}

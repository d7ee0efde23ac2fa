/*
 * Message holding one repeated items field. Its default instance is registered at class load, and
 * dynamicMethod answers the runtime's numbered requests, building the parser only once.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage2 extends LiteMessageBase {
    private static volatile MessageParser PARSER;
    private static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    /**
     * Starts as the shared empty list, so a new message reports zero items without allocating.
     */
    private ProtoList items = EmptyProtoList.EMPTY;

    static {
        LiteMessageBase.registerDefaultInstance(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(final int method) {
        // method 1 returns 1 as a byte, 3 the schema info, 4 a new message, 5 a builder wrapper, 6
        // the default and 7 the parser. Any other value throws a NullPointerException through
        // throw null.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // SettingsMessage2 is given to the schema as the class of the list's elements.
                final Object[] array = {"", SettingsMessage2.class};
                return new MessageSchemaInfo(ItemListMessage2.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new ItemListMessage2();
            }
            case 4: {
                return new ForwardingWrapper(ItemListMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ItemListMessage2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily created parser, guarded by double-checked locking
                MessageParser parser;
                // The first read of the volatile field skips the lock once a parser exists.
                if ((parser = ItemListMessage2.PARSER) == null) {
                    synchronized (ItemListMessage2.class) {
                        final MessageParser parser2;
                        // Reading the field again under the lock stops two threads that both saw
                        // null from each creating a parser.
                        if ((parser2 = ItemListMessage2.PARSER) == null) {
                            parser = new DefaultInstanceWrapper(ItemListMessage2.DEFAULT_INSTANCE);
                            ItemListMessage2.PARSER = parser;
                        }
                        else {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            }
        }
    }

    public final List getItemsList() {
        // Returns the field itself rather than a copy.
        return this.items;
    }
    public final int getItemsCount() {
        return items.size();
    }
}

package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class ItemListMessage2 extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    private static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    private Internal.ProtobufList items = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", SettingsMessage2.class};
                return newMessageInfo(ItemListMessage2.DEFAULT_INSTANCE, "", array);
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
                Parser parser;
                if ((parser = ItemListMessage2.PARSER) == null) {
                    synchronized (ItemListMessage2.class) {
                        final Parser parser2;
                        if ((parser2 = ItemListMessage2.PARSER) == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemListMessage2.DEFAULT_INSTANCE);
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
        return this.items;
    }
    public final int getItemsCount() {
        return items.size();
    }
}

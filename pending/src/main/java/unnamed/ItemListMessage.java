/*
 * Message type that holds a single repeated items list. A shared default instance is built and
 * registered with the runtime when the class loads, and builders start from it. dynamicMethod
 * answers the runtime's requests for schema, new instances, builders, the default and a parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.media3.common.Player;

public final class ItemListMessage extends ProtoMessageBase {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the shared empty list; addAllItems swaps in a mutable copy before its first write.
     */
    private ProtoList items = EmptyProtoList.EMPTY;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        ProtoMessageBase.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime's requests for schema, instances, builder and parser.
    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one, so code 1 asks for the initialization flag and code 7 for
        // the parser; code 2, codes below 1 and codes above 7 reach the default and throw a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", Player.class};
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second read under the class lock stops two threads from each creating a
                // parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ItemListMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public final void addAllItems(ArrayList arrayList) {
        ProtoList protoList = this.items;
        // The shared empty list must not be modified, so a list that is not mutable is replaced by
        // a mutable copy before anything is added.
        if (!((MutableProtoList) protoList).isMutable) {
            protoList = ProtoLists.mutableCopy(protoList);
            this.items = protoList;
        }
        BaseController.addAll(arrayList, protoList);
    }

    /**
     * Returns the live list held by this message, not a copy.
     */
    public final List getItemsList() {
        return this.items;
    }
}

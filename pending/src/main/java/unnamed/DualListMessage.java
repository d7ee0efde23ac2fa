/*
 * A generated message with an int count, two repeated lists of FirstItem and SecondItem, and two
 * flags. Both lists start as the shared EmptyProtoList.EMPTY. The indexed setters copy on write: a
 * list not flagged mutable is swapped for a mutable copy before the element is replaced.
 * dynamicMethod serves the runtime with info, instances, builders, the default instance and a
 * lazily made parser.
 */
package unnamed;

import java.util.List;

public final class DualListMessage extends GeneratedMessage {
    private static final DualListMessage defaultInstance = new DualListMessage();
    private static volatile MessageParser parser;
    private int presenceBits;
    private int count;
    private ProtoList firstList;
    private ProtoList secondList;
    private boolean flagH;
    private boolean flagI;

    static {
        GeneratedMessage.registerDefaultInstance(DualListMessage.class, defaultInstance);
    }

    public DualListMessage() {
        // Both fields point at the same shared list until a setter copies it, so neither may be
        // changed in place before that.
        ProtoList list = EmptyProtoList.EMPTY;
        this.firstList = list;
        this.secondList = list;
    }

    public final boolean hasPresence() {
        return (this.presenceBits & 1) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * This returns the stored list field itself, as a List.
     */
    public final List getFirstList() {
        return this.firstList;
    }

    public final int getFirstListSize() {
        return this.firstList.size();
    }

    /**
     * The element is cast to FirstItem, and the index must lie within getFirstListSize.
     */
    public final FirstItem getFirstItem(int i) {
        return (FirstItem) this.firstList.get(i);
    }

    public final ProtoList getSecondList() {
        return this.secondList;
    }

    public final int getSecondListSize() {
        return this.secondList.size();
    }

    public final SecondItem getSecondItem(int i) {
        return (SecondItem) this.secondList.get(i);
    }

    public final void setSecondItem(int i, SecondItem secondItem) {
        ProtoList protoList = this.secondList;
        // If the current list is not flagged mutable, a mutable copy is stored back in the field
        // before the write, so later sets reuse that copy.
        if (!((MutableProtoList) protoList).isMutable) {
            protoList = ProtoUtils.mutableCopy(protoList);
            this.secondList = protoList;
        }
        protoList.set(i, secondItem);
    }

    public final void setFirstItem(int i, FirstItem firstItem) {
        ProtoList list = this.firstList;
        // This is the same copy-on-write step as setSecondItem. set replaces the element at an
        // existing index, so it cannot append.
        if (!((MutableProtoList) list).isMutable) {
            list = ProtoUtils.mutableCopy(list);
            this.firstList = list;
        }
        list.set(i, firstItem);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted by one as in other messages: 1 reports the message as initialized,
        // and 3 to 7 give info, new instance, builder, default instance and parser. Other codes
        // throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info names FirstItem.class and SecondItem.class among its entries,
                // so the runtime knows what element type each list holds.
                return new MessageInfo(defaultInstance, "", new Object[]{"", "", "", FirstItem.class, "", SecondItem.class, "", ""});
            case 3:
                return new DualListMessage();
            case 4:
                return new ProtoBuilderBase(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser messageParser = parser;
                if (messageParser != null) {
                    return messageParser;
                }
                // Double-checked locking makes sure only one DefaultInstanceWrapper parser is ever
                // published to the volatile field.
                synchronized (DualListMessage.class) {
                    MessageParser messageParser2 = parser;
                    if (messageParser2 != null) {
                        return messageParser2;
                    }
                    DefaultInstanceWrapper defaultInstanceWrapper = new DefaultInstanceWrapper(defaultInstance);
                    parser = defaultInstanceWrapper;
                    return defaultInstanceWrapper;
                }
            default:
                throw null;
        }
    }
}

/*
 * A protobuf-lite message with an optional int version and a repeated list of longs. It has a
 * shared default instance, registered once when the class loads; builders and the reflective
 * message info come from that instance. The parser is created lazily. Items can only be appended,
 * in bulk.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;

public final class VersionedList extends GeneratedMessageLite {
    private static final VersionedList defaultInstance;
    private static volatile Parser parser = null;
    /**
     * Bit 0 records whether a version was set, so hasVersion can tell an explicit 0 from an unset
     * version.
     */
    private int bitField;
    private int version;
    private LongList items = LongArrayList.EMPTY_LIST;

    static {
        VersionedList versionedList = new VersionedList();
        defaultInstance = versionedList;
        GeneratedMessageLite.registerDefaultInstance(VersionedList.class, versionedList);
    }

    public static VersionedListBuilder newBuilder() {
        return (VersionedListBuilder) defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The runtime's method code is shifted down by one. Case 0 reports the message as
        // initialized, 2 gives the field layout, 3 a fresh instance, 4 a builder, 5 the default
        // instance and 6 the parser. Any other code, including 1, throws.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new VersionedList();
            case 4:
                return new VersionedListBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The volatile field is read once without the lock and again under it, so only the
                // first caller creates the parser and later callers skip locking.
                Parser currentParser = parser;
                if (currentParser != null) {
                    return currentParser;
                } else {
                    synchronized (VersionedList.class) {
                        Parser messageParser = parser;
                        if (messageParser != null) {
                            return messageParser;
                        }
                        DefaultInstanceBasedParser defaultInstanceWrapper = new DefaultInstanceBasedParser(defaultInstance);
                        parser = defaultInstanceWrapper;
                        return defaultInstanceWrapper;
                    }
                }
            default:
                throw null;
        }
    }

    public final boolean hasVersion() {
        return (this.bitField & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return ((LongArrayList) this.items).size();
    }

    public final long getItems(int i) {
        return ((LongArrayList) this.items).getLong(i);
    }

    public final void setVersion(int i) {
        this.bitField |= 1;
        this.version = i;
    }

    public final void addAllItems(List list) {
        LongList currentItems = this.items;
        // A shared immutable list is first replaced by a mutable copy with twice its size as
        // capacity, for example 10 slots for 5 items, so appending never changes the list other
        // messages hold.
        if (!((ProtobufList) currentItems).isMutable) {
            LongArrayList longs = (LongArrayList) currentItems;
            this.items = longs.mutableCopyWithCapacity(longs.count + longs.count);
        }
        AbstractMessageLite.addAll(list, (List) this.items);
    }
}

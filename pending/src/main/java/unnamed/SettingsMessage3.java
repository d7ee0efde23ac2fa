/*
 * Holds a settings message built on a message runtime. Field presence is tracked in bitField0_,
 * and a repeated items list is copied on its first write. dynamicMethod answers the runtime's
 * requests for a new instance, builder, default instance or parser. The single default instance is
 * created and registered when the class loads, and newBuilder starts from it.
 */
package unnamed;

import java.util.ArrayList;

public final class SettingsMessage3 extends ControllerHost {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits are 0x1 for name, 0x2 for value, 0x4 for timestamp, 0x8 for floatValue and
     * 0x10 for doubleValue. A getter still returns the stored default when its bit is clear.
     */
    private int bitField0_;
    private long timestamp_;
    private float floatValue_;
    private double doubleValue_;
    private String name_ = "";
    private String value_ = "";
    /**
     * Starts as the shared empty list, which must not be written to. The add methods swap in a
     * mutable copy first.
     */
    private ProtoList items_ = EmptyProtoList.EMPTY_LIST;

    static {
        SettingsMessage3 defaultSettingsMessage = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultSettingsMessage;
        ControllerHost.registerDefaultInstance(SettingsMessage3.class, defaultSettingsMessage);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final double getDoubleValue() {
        return this.doubleValue_;
    }

    public final ProtoList getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final void setName(String value) {
        // Fails with NullPointerException on null before the presence bit is set.
        value.getClass();
        this.bitField0_ |= 0x00000001;
        this.name_ = value;
    }

    public final void setValue(String value) {
        value.getClass();
        this.bitField0_ |= 0x00000002;
        this.value_ = value;
    }

    public final void clearValue() {
        this.bitField0_ &= ~0x00000002;
        // Restores the default instance's value and clears the presence bit, so hasValue turns
        // false.
        this.value_ = DEFAULT_INSTANCE.value_;
    }

    public final void setTimestamp(long value) {
        this.bitField0_ |= 0x00000004;
        timestamp_ = value;
    }

    public final void clearTimestamp() {
        this.bitField0_ &= ~0x00000004;
        timestamp_ = 0L;
    }

    public final void setDoubleValue(double value) {
        this.bitField0_ |= 0x00000010;
        doubleValue_ = value;
    }

    public final void clearDoubleValue() {
        this.bitField0_ &= ~0x00000010;
        doubleValue_ = 0.0;
    }

    public final void addItems(SettingsMessage3 value) {
        ProtoList items = this.items_;
        // Copy on write: the list is replaced by a mutable copy only when it is not already
        // mutable, so later adds reuse that copy.
        if (!((ProtoListBase) items).mutable) {
            this.items_ = ProtoHelper.mutableCopy(items);
        }
        this.items_.add(value);
    }

    public final void addAllItems(ArrayList arrayList) {
        ProtoList items = this.items_;
        if (!((ProtoListBase) items).mutable) {
            this.items_ = ProtoHelper.mutableCopy(items);
        }
        BaseController.addAll(arrayList, this.items_);
    }

    public final void clearItems() {
        // Clearing swaps back to the shared empty list instead of emptying the current one, so a
        // list already returned by getItemsList keeps its elements.
        this.items_ = EmptyProtoList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one. Code 1 returns the initialized flag 1, 4 a new instance,
        // 5 a builder, 6 the default instance and 7 the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new n85(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", SettingsMessage3.class});
            case 3:
                return new SettingsMessage3();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER builds the parser once. The second
                // read inside the lock picks up a parser another thread made in the meantime.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final String getValue() {
        return this.value_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final boolean hasFloatValue() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public final float getFloatValue() {
        return this.floatValue_;
    }

    public final boolean hasDoubleValue() {
        return (this.bitField0_ & 0x00000010) != 0;
    }
}

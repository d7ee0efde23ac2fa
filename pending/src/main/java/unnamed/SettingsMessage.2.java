package unnamed;

import java.util.ArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.AbstractMessageLite;

public final class SettingsMessage extends GeneratedMessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private long timestamp_;
    private float floatValue_;
    private double doubleValue_;
    private String name_ = "";
    private String value_ = "";
    private Internal.ProtobufList items_ = emptyProtobufList();

    static {
        SettingsMessage defaultSettingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = defaultSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultSettingsMessage);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final double getDoubleValue() {
        return this.doubleValue_;
    }

    public final Internal.ProtobufList getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final void setName(String value) {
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

    public final void addItems(SettingsMessage value) {
        Internal.ProtobufList items = this.items_;
        if (!items.isModifiable()) {
            this.items_ = mutableCopy(items);
        }
        this.items_.add(value);
    }

    public final void addAllItems(ArrayList arrayList) {
        Internal.ProtobufList items = this.items_;
        if (!items.isModifiable()) {
            this.items_ = mutableCopy(items);
        }
        AbstractMessageLite.addAll(arrayList, this.items_);
    }

    public final void clearItems() {
        this.items_ = emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", SettingsMessage.class});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

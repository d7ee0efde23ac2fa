package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class SettingsMessage extends GeneratedMessageLite {

    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField;
    private boolean active;
    private Internal.ProtobufList firstList = emptyProtobufList();
    private Internal.ProtobufList secondList = firstList;
    private Internal.ProtobufList thirdList = secondList;
    private Internal.ProtobufList extraField = thirdList;

    public final List getFirstList() {
        return this.firstList;
    }

    public final List getSecondList() {
        return this.secondList;
    }

    public final List getThirdList() {
        return this.thirdList;
    }

    public final boolean hasFlag() {
        return (this.bitField & 1) != 0;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final Internal.ProtobufList getExtraField() {
        return this.extraField;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal() + 1) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RepeatedFieldKind.class, "", MapFieldKind.class, "", ProtoSettings.class, "", "", RepeatedFieldKind.class});
            case 4:
                return new SettingsMessage();
            case 5:
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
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

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }
}

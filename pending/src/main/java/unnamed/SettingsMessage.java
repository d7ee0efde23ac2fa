/*
 * Protobuf-lite style message holding an active flag, a bit field and four repeated lists, all of
 * which start as the shared empty list. Generated operations go through dynamicMethod, which hands
 * out the default instance, new instances, a wrapper and a lazily created parser. The static block
 * creates and registers the default instance when the class loads.
 */
package unnamed;

import java.util.List;

public final class SettingsMessage extends ProtoMessage {

    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private boolean active;
    /**
     * Each list field starts as the same EMPTY list, passed along through the previous field's
     * initializer.
     */
    private ProtoList firstList = EmptyProtoList.EMPTY;
    private ProtoList secondList = firstList;
    private ProtoList thirdList = secondList;
    private ProtoList extraField = thirdList;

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
        // Tests bit 0 of bitField, which is separate from the value held in active.
        return (this.bitField & 1) != 0;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final ProtoList getExtraField() {
        return this.extraField;
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int generatedMethod) {
        // Codes 1 and 3 to 7 select a generated operation; code 2 and any other value reach throw
        // null.
        switch (generatedMethod) {
            case 1:
                return Byte.valueOf((byte) 1);
            case 3:
                // Schema descriptor built from the default instance, an info string and an array
                // of field-name and type objects.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", RepeatedFieldKind.class, "", MapFieldKind.class, "", ProtoSettings.class, "", "", RepeatedFieldKind.class});
            case 4:
                return new SettingsMessage();
            case 5:
                return new ForwardingWrapper(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so concurrent first calls create only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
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

    static {
        // Built and registered while the class loads, before any dynamicMethod call can return it.
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }
}

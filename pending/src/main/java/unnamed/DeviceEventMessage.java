/*
 * Message with two int fields, kind and sourceCode, each marked as set by its own bit in
 * bitField0. It also has a one-of payload whose case number tells which payload object is held.
 * The static setters change the message passed to them, and dynamicMethod answers the runtime's
 * numbered requests using the shared default instance that is registered at class load.
 */
package unnamed;

public final class DeviceEventMessage extends EmbeddedProtoMessage {
    private static final DeviceEventMessage DEFAULT_INSTANCE;
    /**
     * Bit 0x1 is set once kind has been set, and bit 0x2 once sourceCode has been set.
     */
    private int bitField0;
    private int kind;
    private int sourceCode;
    private Object payload;
    /**
     * 0 means no payload, 3 means payload holds a CaseThreePayload, and 4 means it holds a
     * CaseFourPayload.
     */
    private int payloadCase;

    static {
        DeviceEventMessage instance = new DeviceEventMessage();
        DEFAULT_INSTANCE = instance;
        EmbeddedProtoMessage.registerDefaultInstance(DeviceEventMessage.class, instance);
    }

    public DeviceEventMessage() {
        payloadCase = 0;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // n of 1 returns 1 as a byte, 3 the schema info, 4 a new empty message, 5 a builder, and 6
        // the shared default. n of 2 and any other value reach throw null and fail with a
        // NullPointerException.
        switch (n - 1) {
            default:
                throw null;
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The schema gets the two enum verifiers and the three payload classes, together
                // with the shared default instance.
                final Object[] o = {"", "", "", "", EnumVerifiers.KIND_VERIFIER, ExtraPayload.class, CaseThreePayload.class, CaseFourPayload.class, "", EnumVerifiers.SOURCE_CODE_VERIFIER};
                return new EmbeddedMessageInfo(DeviceEventMessage.DEFAULT_INSTANCE, "", o);
            }
            case 3: {
                return new DeviceEventMessage();
            }
            case 4: {
                return new MessageBuilderLite(DeviceEventMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return DeviceEventMessage.DEFAULT_INSTANCE;
            }
        }
    }

    // Payload case 4 holds a CaseFourPayload, case 3 a CaseThreePayload
    public final CaseFourPayload getPayloadA() {
        if (payloadCase == 4) {
            return (CaseFourPayload)payload;
        }
        // With no payload or the other payload set, the default CaseFourPayload is returned
        // instead of null.
        return CaseFourPayload.getDefaultInstance();
    }

    public static void setKind(final DeviceEventMessage deviceEventMessage, final int kind) {
        // The stored value is one less than the argument; for example, setKind(m, 3) stores 2.
        deviceEventMessage.kind = kind - 1;
        deviceEventMessage.bitField0 |= 0x1;
    }

    public static void setSourceCode(final DeviceEventMessage deviceEventMessage, final EventSource enum1) {
        deviceEventMessage.sourceCode = enum1.number;
        deviceEventMessage.bitField0 |= 0x2;
    }

    public static void setPayloadA(final DeviceEventMessage deviceEventMessage, final CaseFourPayload payload) {
        deviceEventMessage.payload = payload;
        // Both payloads share one field, so setting this one replaces a CaseThreePayload set
        // earlier.
        deviceEventMessage.payloadCase = 4;
    }

    public static MessageBuilderLite newBuilder() {
        return (MessageBuilderLite)DeviceEventMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPayloadB(final DeviceEventMessage deviceEventMessage, final CaseThreePayload payload) {
        deviceEventMessage.payload = payload;
        deviceEventMessage.payloadCase = 3;
    }
}

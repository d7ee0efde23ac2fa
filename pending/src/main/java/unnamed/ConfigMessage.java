/*
 * A protobuf-lite message with an int mode, two ConfigValue submessages and an enabled flag.
 * presenceBits records which fields were set: 1 for mode, 2 for the primary value, 4 for the
 * secondary value and 8 for enabled. Each setter sets its bit along with the field. The protobuf
 * runtime drives dynamicMethod to get message info, new instances, builders, the default instance
 * and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ConfigMessage extends GeneratedMessageLite {
    /**
     * The default instance is registered in the static block, so the runtime can find it by class;
     * newBuilder and dynamicMethod build from it.
     */
    private static final ConfigMessage defaultInstance = new ConfigMessage();
    private static volatile Parser parser;
    private int presenceBits;
    private int mode;
    private ConfigValue primaryValue;
    private ConfigValue secondaryValue;
    private boolean enabled;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) defaultInstance.createBuilder();
    }

    public final boolean hasMode() {
        return (this.presenceBits & 1) != 0;
    }

    public final int getMode() {
        return this.mode;
    }

    public final ConfigValue getPrimaryValue() {
        ConfigValue configValue = this.primaryValue;
        // This never returns null: an unset primary value reads as ConfigValue's default instance.
        return configValue == null ? ConfigValue.getDefaultInstance() : configValue;
    }

    public final boolean hasSecondaryValue() {
        return (this.presenceBits & 4) != 0;
    }

    public final ConfigValue getSecondaryValue() {
        ConfigValue configValue = this.secondaryValue;
        // The secondary value also falls back to the default instance, so use hasSecondaryValue to
        // tell unset from default.
        return configValue == null ? ConfigValue.getDefaultInstance() : configValue;
    }

    public final boolean hasEnabled() {
        return (this.presenceBits & 8) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setMode(int i) {
        this.presenceBits |= 1;
        this.mode = i;
    }

    public final void setPrimaryValue(ConfigValue configValue) {
        this.primaryValue = configValue;
        // Bit 2 marks the primary value as present.
        this.presenceBits |= 2;
    }

    public final void setSecondaryValue(ConfigValue configValue) {
        this.secondaryValue = configValue;
        this.presenceBits |= 4;
    }

    public final void setEnabled(boolean z) {
        this.presenceBits |= 8;
        this.enabled = z;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The runtime's code is shifted down by one. Code 1 lands on case 0, which reports the
        // message as always initialized by returning byte 1. Any code not listed reaches the
        // default branch and throws a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser messageParser = parser;
                if (messageParser != null) {
                    return messageParser;
                }
                // This is double-checked locking on the volatile field: a fast unlocked read, then
                // a second read under the class lock, so concurrent first callers all receive a
                // single parser instance.
                synchronized (ConfigMessage.class) {
                    Parser messageParser2 = parser;
                    if (messageParser2 != null) {
                        return messageParser2;
                    }
                    GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceWrapper = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                    parser = defaultInstanceWrapper;
                    return defaultInstanceWrapper;
                }
            default:
                throw null;
        }
    }
}

/*
 * A protobuf lite message holding a string, an int and two flags, with field presence tracked in
 * bitField0_. dynamicMethod answers the runtime's numbered requests for the initialization state,
 * layout info, a new instance, a builder, the default instance and a parser that is created once.
 */
package unnamed;

public final class ProtoRequestMessage extends ControllerHost {

  private static final ProtoRequestMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  private boolean firstFlag_;
  private int intValue_;
  /**
   * Bit 0x1 marks the string as set. Bits 0x2, 0x4 and 0x8 are what hasFirstOption,
   * hasSecondOption and hasThirdOption read.
   */
  private int bitField0_;
  private String stringValue_ = "";
  private boolean secondFlag_;

  public final boolean hasFirstOption() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public final boolean isFirstFlag() {
    return firstFlag_;
  }

  public final boolean hasSecondOption() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public final boolean isSecondFlag() {
    return secondFlag_;
  }

  public final boolean hasThirdOption() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public final int getIntValue() {
    return intValue_;
  }

  public final String getStringValue() {
    return stringValue_;
  }

  public final void setStringValue(String str) {
    // A null argument throws NullPointerException before the presence bit or the value changes.
    str.getClass();
    bitField0_ |= 0x00000001;
    stringValue_ = str;
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Requests are numbered from 1, so each case label is one below its request. Request 2 and any
    // request past 7 reach default, where throw null raises NullPointerException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageInfo(DEFAULT_INSTANCE,
            "",
            new Object[]{
                "",
                "",
                "",
                "",
                "",
        });
      case 3:
        return new ProtoRequestMessage();
      case 4:
        return new ProtoRequestMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER field makes concurrent first calls share
        // one parser.
        MessageParser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (ProtoRequestMessage.class) {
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
  static {
    // Registered with ControllerHost when the class loads, so the default instance exists before
    // any dynamicMethod call.
    ProtoRequestMessage defaultInstance = new ProtoRequestMessage();
    DEFAULT_INSTANCE = defaultInstance;
    ControllerHost.registerDefaultInstance(ProtoRequestMessage.class, defaultInstance);
  }
}

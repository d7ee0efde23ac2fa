package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ProtoRequestMessage extends GeneratedMessageLite {

  private static final ProtoRequestMessage DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  private boolean firstFlag_;
  private int intValue_;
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
    str.getClass();
    bitField0_ |= 0x00000001;
    stringValue_ = str;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE,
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
        Parser messageParser = PARSER;
        if (messageParser == null) {
          synchronized (ProtoRequestMessage.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
    ProtoRequestMessage defaultInstance = new ProtoRequestMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtoRequestMessage.class, defaultInstance);
  }
}

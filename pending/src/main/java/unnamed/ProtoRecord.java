package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;

public final class ProtoRecord extends GeneratedMessageLite {
    private static volatile Parser parser;
    private int bitField0;
    private long timestamp;
    private MapField entries = MapField.EMPTY;
    private String name = "";
    private ByteStrings payload = ByteStrings.EMPTY;
    private String tag = "";

    private static final ProtoRecord defaultInstance;

    static {
        ProtoRecord instance = new ProtoRecord();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRecord.class, instance);
    }

    public static ProtoRecord parseFrom(CodedInputStream input, LazyInstance extensionRegistry) throws InvalidProtocolBufferException {
        GeneratedMessageLite message = defaultInstance.newMutableInstance();
        try {
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            InputReader reader = input.reader;
            schema.mergeFrom(message, reader == null ? new InputReader(input) : reader, extensionRegistry);
            schema.makeImmutable(message);
        } catch (InvalidProtocolBufferException e) {
            if (e.needsWrap) {
                throw new InvalidProtocolBufferException(e.getMessage(), e);
            }
            throw e;
        } catch (ProtoWrapperException e) {
            throw e.toParseFailure();
        } catch (IOException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw new InvalidProtocolBufferException(e.getMessage(), e);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        GeneratedMessageLite.checkMessageInitialized(message);
        return (ProtoRecord) message;
    }

    public static ProtoRecord getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", DefaultEntryHolder.INFO});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ForwardingWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoRecord.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }

    public String getName() {
        return this.name;
    }

    public ByteStrings getPayload() {
        return this.payload;
    }

    public String getTag() {
        return this.tag;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getEntryCount() {
        return this.entries.size();
    }

    public Map getEntries() {
        return Collections.unmodifiableMap(this.entries);
    }
}

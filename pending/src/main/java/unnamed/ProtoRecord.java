/*
 * Immutable message record holding a timestamp, a name, payload bytes, a tag and a map of entries,
 * all read through plain getters. A single default instance is built and registered when the class
 * loads. parseFrom copies that default into a mutable instance, has the class's schema fill it
 * from the input, freezes it and checks that it is initialized. dynamicMethod hands the message
 * runtime its pieces by number.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ProtoRecord extends GeneratedMessage {
    /**
     * Created on first request in dynamicMethod and shared after that; volatile so the unlocked
     * first read sees a fully built parser.
     */
    private static volatile MessageParser parser;
    private int bitField0;
    private long timestamp;
    /**
     * Fields start from empty defaults, so an unparsed record reads as empty values and an empty
     * map.
     */
    private MapField entries = MapField.EMPTY;
    private String name = "";
    private ByteStrings payload = ByteStrings.EMPTY;
    private String tag = "";

    private static final ProtoRecord defaultInstance;

    static {
        ProtoRecord instance = new ProtoRecord();
        defaultInstance = instance;
        GeneratedMessage.registerDefaultInstance(ProtoRecord.class, instance);
    }

    public static ProtoRecord parseFrom(ProtoInput input, LazyInstance extensionRegistry) throws ProtoParseException {
        GeneratedMessage message = defaultInstance.newMutableInstance();
        try {
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            InputReader reader = input.reader;
            // The input's own reader is reused when present; otherwise a new InputReader wraps the
            // input.
            schema.mergeFrom(message, reader == null ? new InputReader(input) : reader, extensionRegistry);
            schema.makeImmutable(message);
        } catch (ProtoParseException e) {
            // Parse errors flagged needsWrap are rewrapped in a new exception with the same
            // message; others are rethrown as they are.
            if (e.needsWrap) {
                throw new ProtoParseException(e.getMessage(), e);
            }
            throw e;
        } catch (ProtoWrapperException e) {
            throw e.toParseFailure();
        } catch (IOException e) {
            // An IOException or RuntimeException that only carries a parse error is unwrapped, so
            // callers see the ProtoParseException itself; any other IOException becomes one, and
            // other runtime exceptions pass on.
            if (e.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) e.getCause();
            }
            throw new ProtoParseException(e.getMessage(), e);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) e.getCause();
            }
            throw e;
        }
        GeneratedMessage.checkMessageInitialized(message);
        return (ProtoRecord) message;
    }

    public static ProtoRecord getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Object dynamicMethod(int i) {
        // Requests are numbered from 1: 1 returns byte 1, 3 the message info, 4 a new empty
        // record, 5 a wrapper around the default, 6 the default itself and 7 the shared parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", DefaultEntryHolder.INFO});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ForwardingWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    // The second check under the class lock keeps two threads from each storing a
                    // parser of their own.
                    synchronized (ProtoRecord.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceWrapper(defaultInstance);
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
        // Callers get a read-only view, so the record's map cannot be changed through it.
        return Collections.unmodifiableMap(this.entries);
    }
}

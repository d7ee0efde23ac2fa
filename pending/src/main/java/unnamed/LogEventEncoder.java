/*
 * Writes a LogEventData into an ElementEncoder as two fields, the log source and the dropped-event
 * record. The descriptors for both fields are built once, when the class loads, and the shared
 * INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ww2 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final m31 LOG_SOURCE_DESCRIPTOR;
    public static final m31 LOG_EVENT_DROPPED_DESCRIPTOR;

    static {
        // Each descriptor pairs a field name with a ProtoFieldFactory keyed by LogEvent; the
        // numbers 1 and 2 keep the two fields apart.
        HashMap p = ParcelUtils.singleEntryMap(LogEvent.class, new ProtoFieldFactory(1));
        LOG_SOURCE_DESCRIPTOR = new m31("logSource", ParcelUtils.readOnlyCopy(p));
        HashMap p2 = ParcelUtils.singleEntryMap(LogEvent.class, new ProtoFieldFactory(2));
        LOG_EVENT_DROPPED_DESCRIPTOR = new m31("logEventDropped", ParcelUtils.readOnlyCopy(p2));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        LogEventData logEventData = (LogEventData) obj;
        ElementEncoder encoder = (ElementEncoder) obj2;
        // The source is written before the dropped events, matching the order of their field
        // numbers.
        encoder.encodeObject(LOG_SOURCE_DESCRIPTOR, logEventData.source);
        encoder.encodeObject(LOG_EVENT_DROPPED_DESCRIPTOR, logEventData.droppedEvents);
    }
}

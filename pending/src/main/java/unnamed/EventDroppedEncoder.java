/*
 * Writes an EventDropped record field by field through an ElementEncoder, using two field
 * descriptors that are built once when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventDroppedEncoder implements ObjectEncoder {
    public static final EventDroppedEncoder INSTANCE = new EventDroppedEncoder();
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        // Each descriptor carries a ProtoAnnotation: 1 for the dropped-event count and 3 for the
        // reason.
        HashMap m1 = BuilderHelper.annotationMap(LogEventDropped.class, new ProtoAnnotation(1));
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", BuilderHelper.toAnnotations(m1));
        HashMap m2 = BuilderHelper.annotationMap(LogEventDropped.class, new ProtoAnnotation(3));
        reasonDescriptor = new FieldDescriptor("reason", BuilderHelper.toAnnotations(m2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if other types are passed in. The count is written
        // as a long and the reason as a nested object.
        EventDropped eventDropped = (EventDropped) obj;
        ElementEncoder elementEncoder = (ElementEncoder) obj2;
        elementEncoder.encodeLong(eventsDroppedCountDescriptor, eventDropped.eventsDroppedCount);
        elementEncoder.encodeObject(reasonDescriptor, eventDropped.reason);
    }
}

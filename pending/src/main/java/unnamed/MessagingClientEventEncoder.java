/*
 * Encodes a client event wrapper as one nested object, writing its event under the
 * messagingClientEvent field key, whose property map is built once in the static initializer;
 * INSTANCE serves as the shared encoder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final FieldKey EVENT_KEY;
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    static {
        HashMap properties = BuilderHelper.propertyMap(ProtoTag.class, new ProtoFactory(1));
        EVENT_KEY = new FieldKey("messagingClientEvent", BuilderHelper.unmodifiableCopy(properties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ElementEncoder) obj2).encodeObject(EVENT_KEY, ((ClientEventData) obj).event);
    }
}

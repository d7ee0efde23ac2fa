/*
 * Writes and reads a StartVod object with kotlinx.serialization, using a descriptor with three
 * elements: items at index 0, alias at 1 and title at 2. Serialization skips any field that equals
 * its default, an empty list or an empty string, unless the format asks for defaults.
 * Deserialization loops over the element indexes the decoder reports and records each field it
 * sees in a bit mask. It then passes the mask and the values to the StartVod constructor. The
 * element serializer for items comes from StartVod.childSerializers, which serialize,
 * childSerializers and deserialize all read.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StartVodSerializer implements GeneratedSerializer {
    public static final StartVodSerializer INSTANCE = new StartVodSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.start.dto.StartVod", INSTANCE, 3);
        // The true flag marks each element optional, so encoded input may leave it out.
        builder.l("items", true);
        builder.l("alias", true);
        builder.l("title", true);
        descriptor = builder;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StartVod startVod = (StartVod) value;
        String title = startVod.title;
        String alias = startVod.alias;
        List items = startVod.items;
        SerialDescriptor descriptor = StartVodSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] serializers = StartVod.childSerializers;
        // Each field is written only when forced or when it differs from its default
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(items, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), items);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(alias, "")) {
            output.u(descriptor, 1, alias);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(title, "")) {
            output.u(descriptor, 2, title);
        }
        output.v(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = StartVod.childSerializers;
        // The array order must match the descriptor indexes: items first, then the two strings
        // alias and title.
        Object[] children = new KSerializer[3];
        children[0] = serializers[0].getValue();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        children[1] = stringSerializer;
        children[2] = stringSerializer;
        return (KSerializer[]) children;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StartVodSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = StartVod.childSerializers;
        // running stays 1 until the decoder returns -1, which means no elements remain.
        int running = 1;
        // Bit 0 marks items, bit 1 alias and bit 2 title; input holding only alias and title gives
        // mask 2|4 = 6.
        int mask = 0;
        List items = null;
        String alias = null;
        String title = null;
        while (running != 0) {
            int element = input.e(descriptor);
            if (element != -1) {
                if (element != 0) {
                    if (element != 1) {
                        if (element == 2) {
                            title = input.j(descriptor, 2);
                            mask |= 4;
                            continue;
                        }
                        // Any index other than 0, 1 or 2 fails the decode instead of being
                        // skipped.
                        throw new UnknownFieldException(element);
                    }
                    alias = input.j(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                // The items value read so far is passed in as the previous value of the element.
                items = (List) input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), items);
                mask |= 1;
                continue;
            }
            running = 0;
        }
        input.m(descriptor);
        // The constructor takes the mask first and items last, which is not the descriptor order.
        return new StartVod(mask, alias, title, items);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * kotlinx.serialization serializer for MediatekaCategory with four optional elements: a long, two
 * strings and an int. serialize writes an element only when the format asks for defaults or the
 * value differs from its default. deserialize reads elements in whatever order the decoder reports
 * them and collects a bit mask of those seen before building the object. childSerializers must
 * list the element serializers in the same index order as the descriptor built in the static
 * block.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class MediatekaCategorySerializer implements GeneratedSerializer {
    public static final MediatekaCategorySerializer INSTANCE;
    /**
     * Built once in the static initializer and shared by every serialize, deserialize and
     * getDescriptor call.
     */
    private static final TypeDescriptor descriptor;

    static {
        MediatekaCategorySerializer serializer = new MediatekaCategorySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaCategory", serializer, 4);
        // Indices follow declaration order, 0 to 3. The true flag marks each element optional, so
        // input may omit any of them.
        desc.addElement("", true);
        desc.addElement("title", true);
        desc.addElement("url", true);
        desc.addElement("order", true);
        descriptor = desc;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MediatekaCategory category = (MediatekaCategory) value;
        Intrinsics.checkNotNullParameter(category, "value");

        int order = category.order;
        String url = category.url;
        String title = category.title;
        long id = category.id;
        TypeDescriptor desc = descriptor;

        CompositeEncoder composite = encoder.beginStructure(desc);
        // True when the format is set to encode defaults; element 0 is then written even when id
        // is 0.
        boolean needsId = composite.shouldEncodeElementDefault(desc, 0);
        if (needsId || id != 0) {
            composite.encodeLongElement(desc, 0, id);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 1);
        // Example: with defaults off, a category with id 0, title News, an empty url and order 2
        // writes only title and order.
        if (needsId || !Intrinsics.areEqual(title, "")) {
            composite.encodeStringElement(desc, 1, title);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 2);
        if (needsId || !Intrinsics.areEqual(url, "")) {
            composite.encodeStringElement(desc, 2, url);
        }
        needsId = composite.shouldEncodeElementDefault(desc, 3);
        if (needsId || order != 0) {
            composite.l(3, order, desc);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = LongSerializer.INSTANCE;
        serializers[1] = StringSerializer.INSTANCE;
        serializers[2] = StringSerializer.INSTANCE;
        serializers[3] = IntSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Bit mask of the elements seen: value 1 for id, 2 for title, 4 for url and 8 for order.
        int index = 0;
        long id = 0;
        String title = null;
        String url = null;
        int order = 0;

        boolean running = true;
        while (running) {
            int element = composite.decodeElementIndex(desc);
            switch (element) {
                // The decoder reports -1 once no elements remain.
                case -1:
                    running = false;
                    break;
                case 0:
                    id = composite.decodeLongElement(desc, 0);
                    index |= 1;
                    break;
                case 1:
                    title = composite.decodeStringElement(desc, 1);
                    index |= 2;
                    break;
                case 2:
                    url = composite.decodeStringElement(desc, 2);
                    index |= 4;
                    break;
                case 3:
                    order = composite.decodeIntElement(desc, 3);
                    index |= 8;
                    break;
                default:
                    // An index outside 0 to 3 goes to ThrowHelper; the null return is reached only
                    // if that call returns.
                    ThrowHelper.throwUnknownFieldIndex(element);
                    return null;
            }
        }
        composite.endStructure(desc);
        // Example: input holding only title and order leaves id at 0 and url null, and the mask is
        // 2 | 8 = 10. The constructor receives this mask along with the values.
        return new MediatekaCategory(index, id, title, url, order);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts an API response entity, holding an optional error, an optional message and a video
 * item, to and from kotlinx.serialization formats. A single descriptor built once in the static
 * block lists the three elements in index order 0 to 2, and serialize, deserialize and
 * childSerializers all rely on that order. serialize calls ApiErrorPayload.writeSelf before it
 * encodes the item at index 2.
 */
package unnamed;

import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class IviVodItemEntitySerializer implements GeneratedSerializer {
    public static final IviVodItemEntitySerializer INSTANCE = new IviVodItemEntitySerializer();
    private static final TypeDescriptor descriptor;

    static {
        // All three elements are marked optional, so input may omit any of them.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.ivi.dto.IviVodItemEntity", INSTANCE, 3);
        serialDescriptor.addElement("error", true);
        serialDescriptor.addElement("message", true);
        serialDescriptor.addElement("result", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(SerialEncoder encoder, Object object) {
        IviVodItemEntity entity = (IviVodItemEntity)object;
        entity.getClass();
        IviVodInfo item = entity.item;
        TypeDescriptor descriptor = IviVodItemEntitySerializer.descriptor;
        SerialEncoder structure = encoder.beginStructure(descriptor);
        ApiErrorPayload.writeSelf(entity, structure, descriptor);
        // The item is written only when it differs from an empty default.
        if(structure.shouldEncodeDefaults(descriptor) || !Intrinsics.areEqual(item, new IviVodInfo(null, null, 0, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, 0x7FFFF, null))) {
            // shouldEncodeDefaults lets a format that is configured to write defaults emit the
            // item even when it is empty.
            structure.encodeElement(descriptor, 2, IviVodInfoSerializer.INSTANCE, item);
        }

        structure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor indices. Error and message accept null; the item does
        // not.
        return new KSerializer[]{ImageLoader.nullable(ApiErrorSerializer.INSTANCE), ImageLoader.nullable(StringSerializer.INSTANCE), IviVodInfoSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor descriptor = IviVodItemEntitySerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int decoding = 1;
        // Holds one bit per element seen: 1 for error, 2 for message, 4 for item. It is passed to
        // the entity constructor along with the values.
        int seenMask = 0;
        ErrorDetail error = null;
        String message = null;
        IviVodInfo item = null;
        while(decoding != 0) {
            // A result of -1 ends the loop. Each decode call also receives the previous value, so
            // a repeated key replaces it.
            int index = composite.decodeElementIndex(descriptor);
            if(index != -1) {
                if(index != 0) {
                    if(index != 1) {
                        if(index == 2) {
                            item = (IviVodInfo)composite.decodeSerializableElement(descriptor, 2, IviVodInfoSerializer.INSTANCE, item);
                            seenMask |= 4;
                            continue;
                        }
                        // Any index outside 0 to 2 goes to the error helper.
                        ThrowHelper.throwUnknownFieldIndex(index);
                        return null;
                    }
                    message = (String)composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
                    seenMask |= 2;
                    continue;
                }
                error = (ErrorDetail)composite.decodeNullableSerializableElement(descriptor, 0, ApiErrorSerializer.INSTANCE, error);
                seenMask |= 1;
                continue;
            }
            decoding = 0;
        }

        composite.endStructure(descriptor);
        return new IviVodItemEntity(seenMask, error, message, item);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return IviVodItemEntitySerializer.descriptor;
    }
}

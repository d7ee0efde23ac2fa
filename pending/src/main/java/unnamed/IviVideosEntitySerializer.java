/*
 * kotlinx.serialization serializer, registered under the IviVideosEntity serial name, that writes
 * and reads CachedListResult objects with three elements: a nullable error, a nullable message and
 * a result list. serialize hands the first two to ApiErrorPayload.writeBase and writes the list
 * itself. deserialize loops over element indices and records in a bit mask which elements arrived,
 * then passes the mask with the values to the CachedListResult constructor. The list serializer
 * always comes from CachedListResult.childSerializers at index 2.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class IviVideosEntitySerializer implements GeneratedSerializer {
    public static final IviVideosEntitySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor, because the descriptor takes this
        // serializer as an argument.
        IviVideosEntitySerializer iviVideosEntitySerializer = new IviVideosEntitySerializer();
        INSTANCE = iviVideosEntitySerializer;
        // The element count 3 must match the three names added next and the indices 0 to 2 used in
        // serialize and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.ivi.dto.IviVideosEntity", iviVideosEntitySerializer, 3);
        pluginGeneratedSerialDescriptor.l("error", true);
        pluginGeneratedSerialDescriptor.l("message", true);
        pluginGeneratedSerialDescriptor.l("result", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CachedListResult cachedListResult = (CachedListResult) obj;
        cachedListResult.getClass();
        List list = cachedListResult.result;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(descriptor2);
        ApiErrorPayload.writeBase(cachedListResult, structureEncoder, descriptor2);
        Lazy[] lazyArr = CachedListResult.childSerializers;
        // The result list is written only when it differs from the empty default.
        if (structureEncoder.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            // Index 2 must match the position of "result" in the descriptor.
            structureEncoder.q(descriptor2, 2, (KSerializer) lazyArr[2].getValue(), list);
        }
        structureEncoder.v(descriptor2);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = CachedListResult.childSerializers;
        // The array order follows the element indices: error, message, result.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(ApiErrorSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) lazyArr[2].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;

        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = CachedListResult.childSerializers;
        // Each value starts as null, so an element that never appears stays null and its bit stays
        // clear.
        ApiError apiError = null;
        String message = null;
        List result = null;
        boolean reading = true;
        // Bit 1 marks error, bit 2 message and bit 4 result; input with only message and result
        // gives 6.
        int seenMask = 0;

        while (reading) {
            // -1 ends the loop, and 0, 1 and 2 each select one element.
            int e = compositeDecoder.e(serialDescriptor);
            if (e != -1) {
                if (e == 0) {
                    apiError = (ApiError) compositeDecoder.w(serialDescriptor, 0, ApiErrorSerializer.INSTANCE, apiError);
                    seenMask |= 1;
                } else if (e != 1) {
                    if (e != 2) {
                        // Any other index aborts through ThrowHelper; the null return runs only if
                        // the helper returns.
                        ThrowHelper.throwUnknownFieldIndex(e);
                        return null;
                    }
                    result = (List) compositeDecoder.p(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), result);
                    seenMask |= 4;
                } else {
                    message = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, message);
                    seenMask |= 2;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.m(serialDescriptor);
        // The mask is passed first so the constructor gets presence along with the values.
        return new CachedListResult(seenMask, apiError, message, result);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

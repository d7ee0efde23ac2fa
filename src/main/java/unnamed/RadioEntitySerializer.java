/*
 * Converts RadioEntity to and from kotlinx.serialization formats as a structure with one optional
 * element named "data" that holds the channels list. The descriptor is built once in the static
 * block, and serialize, deserialize and childSerializers all take the element serializer from the
 * lazy RadioEntity.SERIALIZERS array, so both directions agree on it.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class RadioEntitySerializer implements GeneratedSerializer {

    public static final RadioEntitySerializer INSTANCE = new RadioEntitySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RadioEntity radioEntity = (RadioEntity) obj;
        radioEntity.getClass();
        List list = radioEntity.channels;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder s = encoder.beginStructure(descriptor2);
        Lazy[] kSerializer2Arr = RadioEntity.SERIALIZERS;
        // "data" is written when the encoder asks for defaults or when the list differs from
        // the empty list. Otherwise it is left out.
        if (s.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            s.encodeSerializableElement(descriptor2, 0, (KSerializer) kSerializer2Arr[0].getValue(), list);
        }
        s.endStructure(descriptor2);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.radio.dto.RadioEntity", INSTANCE, 1);
        // true marks the element optional, so input without "data" still decodes.
        serialDescriptor.addElement("data", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) RadioEntity.SERIALIZERS[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoderS = decoder.beginStructure(descriptor2);
        Lazy[] kSerializer2Arr = RadioEntity.SERIALIZERS;
        List list = null;
        boolean zKeepGoing = true;

        int iDecodeElementIndex;

        // i is a seen-fields bit mask passed to the RadioEntity constructor: it stays 0 when
        // "data" is absent, with list null, and becomes 1 once the element is read.
        int i = 0;
        while (zKeepGoing) {
            iDecodeElementIndex = compositeDecoderS.decodeElementIndex(descriptor2);
            // -1 means the decoder has no more elements; any index other than 0 is rejected with
            // UnknownFieldException, since the descriptor declares only one.
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    // The list read so far is passed as the previous value, so a repeated "data"
                    // element is decoded with the earlier value available to the element
                    // serializer.
                    list = (List) compositeDecoderS.decodeSerializableElement(descriptor2, 0, (KSerializer) kSerializer2Arr[0].getValue(), list);
                    i = 1;
                } else {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
            } else {
                zKeepGoing = false;
            }
        }
        compositeDecoderS.endStructure(descriptor2);
        return new RadioEntity(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * kotlinx.serialization serializer for TvEntity, whose descriptor declares one element, "groups",
 * marked optional. The single shared instance owns the descriptor. The list's serializer comes
 * lazily from TvEntity.lazySerializers[0], which childSerializers also returns.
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

public final class TvEntitySerializer implements GeneratedSerializer {

    public static final TvEntitySerializer instance = new TvEntitySerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.tv.dto.TVEntity", instance, 1);
        serialDescriptor.l("groups", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TvEntity tvEntity = (TvEntity) obj;
        List list = tvEntity.groups;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
        Lazy[] kSerializerArr = TvEntity.lazySerializers;
        // Groups is skipped when the encoder does not ask for defaults and the list equals the
        // empty list. areEqual uses equals, so any empty list counts as the default, while a null
        // list is still written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(list, EmptyList.INSTANCE)) {
            compositeEncoder.encodeSerializableElement(serialDesc, 0, (KSerializer) kSerializerArr[0].getValue(), list);
        }
        compositeEncoder.v(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder compositeCode = decoder.beginStructure(serialDesc);
        Lazy[] kSerializerArr = TvEntity.lazySerializers;
        List list = null;
        boolean continueReading = true;
        int presentFields = 0;
        // Reads element indexes until -1. Index 0 decodes groups, passing the previous value in,
        // and sets bit 0 of presentFields; any other index throws UnknownFieldException. If groups
        // never arrives, TvEntity receives mask 0 and a null list.
        while (continueReading) {
            int index = compositeCode.e(serialDesc);
            if (index == -1) {
                continueReading = false;
            } else if (index == 0) {
                list = (List) compositeCode.decodeSerializableElement(serialDesc, 0, (KSerializer) kSerializerArr[0].getValue(), list);
                presentFields = 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeCode.m(serialDesc);
        return new TvEntity(presentFields, list);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] kSerializerArr = TvEntity.lazySerializers;
        return new KSerializer[]{
                (KSerializer) kSerializerArr[
                        0].getValue()
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts a BlockEntity to and from a kotlinx.serialization structure with one optional element,
 * "items". Serialize opens a structure on the shared static descriptor and writes the list at
 * index 0 unless it is the default empty list and defaults are not forced. Deserialize reads
 * element indices until -1, records in a bit mask whether items appeared, and hands the mask and
 * list to BlockEntity's constructor. All three methods resolve the list serializer from
 * BlockEntity.childSerializers[0], so they agree on the element type.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class BlockEntitySerializer implements GeneratedSerializer {

    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor is
     * built with it as its serializer.
     */
    public final static BlockEntitySerializer INSTANCE = new BlockEntitySerializer();
    private final static SerialDescriptor descriptor;

    static {
        // Descriptor with one element, "items", at index 0.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.home.dto.BlockEntity", INSTANCE, 1);
        serialDescriptor.l("items", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns the same lazily resolved serializer that serialize and deserialize use for index
        // 0.
        return new KSerializer[]{(KSerializer) BlockEntity.childSerializers[0].getValue()};
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        BlockEntity _this = (BlockEntity) object;
        // A null object fails here with NullPointerException, before any structure is opened on
        // the encoder.
        _this.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        List session = _this.items;
        Lazy[] serializers = BlockEntity.childSerializers;
        // Items are written only when they differ from the default empty list
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(session, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 0, (KSerializer) serializers[0].getValue(), session);
        }
        output.v(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = BlockEntity.childSerializers;
        // The loop reads until index -1. Index 0 reads items and sets bit 0 of the mask; any other
        // index is an unknown field.
        int number = 1;
        // Starts as null, so the first decode of index 0 gets no previous value; a repeated index
        // 0 is passed the list read earlier.
        List session = null;
        int type = 0;
        // number is only a loop flag: it stays 1 until the end index -1 is read.
        while (number != 0) {
            int id = input.e(descriptor);
            if (id == -1) {
                number = 0;
            } else if (id == 0) {
                session = (List) input.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), session);
                // Bit 0 tells BlockEntity that items were present. Otherwise session stays null
                // and the mask stays 0.
                type |= 1;
            } else {
                throw new UnknownFieldException(id);
            }
        }
        input.m(descriptor);
        // For example, input holding items gives BlockEntity(1, list), and empty input gives
        // BlockEntity(0, null).
        return new BlockEntity(type, session);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

/*
 * Converts StartHistoryItem values to and from kotlinx.serialization structures with six named
 * fields. The static block builds one shared serializer and its descriptor, and every method works
 * against that descriptor. deserialize accepts field indices in whatever order the decoder reports
 * them and records each one it reads in a bitmask that goes to the StartHistoryItem constructor.
 * serialize writes the fields in index order and skips any that hold their default.
 * childSerializers lists the per-field serializers in that same index order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;


/**
 * Field indices 0-5 must match across the descriptor, childSerializers, deserialize and serialize.
 */
public final class StartHistoryItemSerializer implements GeneratedSerializer {
    public static final StartHistoryItemSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        StartHistoryItemSerializer serializer = new StartHistoryItemSerializer();
        // INSTANCE is assigned before the descriptor is built, because the descriptor constructor
        // takes the serializer itself.
        INSTANCE = serializer;
        // The element count of 6 must equal the number of names added below.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.start.dto.StartHistoryItem", serializer, 6);
        // The order of these calls fixes the indices, so product_id is 0 and modified is 5.
        builder.l("product_id", true);
        builder.l("content_uid", true);
        builder.l("position", true);
        builder.l("profile", true);
        builder.l("item_class", true);
        builder.l("modified", true);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only position, at index 2, is nullable. The other five use the string serializer.
        KSerializer nullablePosition = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, nullablePosition, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean z = true;
        int i = 0;
        String product_id = null;
        String content_uid = null;
        // position starts as null, so if index 2 never arrives the constructor gets null and bit 4
        // stays clear.
        Long l = null;
        String profile = null;
        String item_class = null;
        String modified = null;
        while (z) {
            // -1 ends decoding, and an unknown index throws.
            int index = composite.e(desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    product_id = composite.j(desc, 0);
                    // Bit k of i marks field k as read. For example, product_id and position give
                    // 1 | 4 = 5.
                    i |= 1;
                    break;
                case 1:
                    content_uid = composite.j(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    // The current value of l is passed in, so a repeated index 2 hands the decoder
                    // the earlier result.
                    l = (Long) composite.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, l);
                    i |= 4;
                    break;
                case 3:
                    profile = composite.j(desc, 3);
                    i |= 8;
                    break;
                case 4:
                    item_class = composite.j(desc, 4);
                    i |= 16;
                    break;
                case 5:
                    modified = composite.j(desc, 5);
                    i |= 32;
                    break;
                default:
                    ThrowHelper.throwUnknownFieldIndex(index);
                    return null;
            }
        }
        // The structure is closed only after the loop ends on -1, so an unknown index throws
        // before this point.
        composite.m(desc);
        // The mask tells the constructor which fields were read. For example, reading only
        // content_uid and modified gives 2 | 32 = 34, and the other four fields arrive as null.
        return new StartHistoryItem(i, product_id, content_uid, l, profile, item_class, modified);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any other type fails here with ClassCastException before anything is written.
        StartHistoryItem value = (StartHistoryItem) obj;
        TypeDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String product_id = value.productId;
        // Each field is written only when w(desc) is true or the value differs from its default.
        // The default is "" for strings and null for position.
        if (composite.w(desc) || !Intrinsics.areEqual(product_id, "")) {
            composite.u(desc, 0, product_id);
        }
        String content_uid = value.contentUid;
        if (composite.w(desc) || !Intrinsics.areEqual(content_uid, "")) {
            composite.u(desc, 1, content_uid);
        }
        Long position = value.position;
        // position is a nullable Long, so its default check is against null rather than "".
        if (composite.w(desc) || position != null) {
            composite.encodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, position);
        }
        String profile = value.profile;
        if (composite.w(desc) || !Intrinsics.areEqual(profile, "")) {
            composite.u(desc, 3, profile);
        }
        String item_class = value.itemClass;
        if (composite.w(desc) || !Intrinsics.areEqual(item_class, "")) {
            composite.u(desc, 4, item_class);
        }
        String modified = value.modified;
        if (composite.w(desc) || !Intrinsics.areEqual(modified, "")) {
            composite.u(desc, 5, modified);
        }
        // The structure is closed after all six fields are checked, including when every field was
        // skipped.
        composite.v(desc);
    }
}

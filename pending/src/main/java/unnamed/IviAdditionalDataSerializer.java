/*
 * Serializes and deserializes IviAdditionalData as a four-element structure of id, title, type and
 * a nullable preview, all described by one static descriptor. serialize omits each element that
 * equals its default unless the encoder asks for defaults. deserialize reads elements in whatever
 * order the decoder yields them and records which ones appeared in a bit mask. It passes that mask
 * to the IviAdditionalData constructor together with the values it read.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class IviAdditionalDataSerializer implements ClassSerializer {

    /**
     * This singleton is also handed to the descriptor as its serializer in the static block below.
     */
    public static final IviAdditionalDataSerializer INSTANCE;

    private static final TypeDescriptor descriptor;

    static {
        IviAdditionalDataSerializer iviAdditionalDataSerializer = new IviAdditionalDataSerializer();
        INSTANCE = iviAdditionalDataSerializer;
        // The order of the addElement calls below fixes indices 0 to 3, which serialize,
        // deserialize and childSerializers all use, so adding or reordering elements means
        // updating all three.
        GeneratedTypeDescriptor generatedTypeDescriptor = new GeneratedTypeDescriptor("tv.evrodor.kartinatv.vod.ivi.dto.IviAdditionalData", iviAdditionalDataSerializer, 4);
        generatedTypeDescriptor.addElement("additional_data_id", true);
        generatedTypeDescriptor.addElement("title", true);
        generatedTypeDescriptor.addElement("data_type", true);
        generatedTypeDescriptor.addElement("preview", true);
        descriptor = generatedTypeDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the element indices: three string serializers for indices 0 to 2,
        // then the nullable poster serializer for index 3.
        KSerializer previewSerializer = SerializerUtils.nullable(IviPosterItemSerializer.INSTANCE);
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, previewSerializer};
    }

    @Override
    public final void serialize(FieldEncoder encoder, Object obj) {
        IviAdditionalData iviAdditionalData = (IviAdditionalData) obj;
        // A null value throws NullPointerException here, before the structure is begun.
        iviAdditionalData.getClass();
        IviPosterItem iviPosterItem = iviAdditionalData.preview;
        boolean shouldWriteType = true;
        TypeDescriptor descriptor = IviAdditionalDataSerializer.descriptor;
        FieldEncoder compositeEncoder = encoder.beginStructure(descriptor);

        // An empty id or title counts as the default and is skipped unless the encoder requests
        // defaults.
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || !Intrinsics.areEqual(iviAdditionalData.id, "")) {
            compositeEncoder.encodeStringElement(descriptor, 0, iviAdditionalData.id);
        }
        if (compositeEncoder.shouldEncodeDefaults(descriptor) || !Intrinsics.areEqual(iviAdditionalData.title, "")) {
            compositeEncoder.encodeStringElement(descriptor, 1, iviAdditionalData.title);
        }
        // The default for type is "trailer", so "trailer" is omitted and any other value, such as
        // "episode", is written, unless defaults are requested.
        if (!compositeEncoder.shouldEncodeDefaults(descriptor) && Intrinsics.areEqual(iviAdditionalData.type, "trailer")) {
            shouldWriteType = false;
        }
        if (shouldWriteType) {
            compositeEncoder.encodeStringElement(descriptor, 2, iviAdditionalData.type);
        }

        // The preview is skipped when it equals an IviPosterItem built from two nulls, using that
        // class's equals. A null preview never equals that object, so it is written as an explicit
        // null.
        if (
            compositeEncoder.shouldEncodeDefaults(descriptor) ||
            !Intrinsics.areEqual(iviPosterItem, new IviPosterItem(null, null))
        ) {
            compositeEncoder.encodeNullableElement(descriptor, 3, IviPosterItemSerializer.INSTANCE, iviPosterItem);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(FieldDecoder decoder) {
        TypeDescriptor descriptor = IviAdditionalDataSerializer.descriptor;
        StructureDecoder compositeDecoder = decoder.beginStructure(descriptor);

        // Bit i is set when element i is decoded, so reading only id and type gives 0b101 = 5.
        int seenMask = 0;
        String id = null;
        String title = null;
        String type = null;
        IviPosterItem iviPosterItem = null;
        boolean decoding = true;

        while (decoding) {

            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                // -1 signals that the decoder has no more elements.
                case -1 -> decoding = false;
                case 0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                }
                case 1 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                }
                case 2 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                }
                case 3 -> {
                    iviPosterItem = (IviPosterItem) compositeDecoder.decodeNullableElement(
                        descriptor,
                        3,
                        IviPosterItemSerializer.INSTANCE,
                        iviPosterItem
                    );
                    seenMask |= 8;
                }
                default -> {
                    // Any index outside 0 to 3 goes to ThrowHelper; the null return is reached
                    // only if that call returns normally.
                    ThrowHelper.throwUnknownFieldIndex(index);
                    return null;
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        // Elements that were never read stay null, and their bits stay clear in the mask.
        return new IviAdditionalData(seenMask, id, title, type, iviPosterItem);
    }
}

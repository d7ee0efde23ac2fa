/*
 * kotlinx.serialization serializer for a two-field structure held in PlanDescription: element 0 is
 * privacy_policy and element 1 is term_of_use, each a nullable LocalizedText marked optional.
 * Encoding writes an element only when it is non-null or the format asks for defaults. Decoding
 * reads elements in whatever order the decoder reports them, and the constructor receives a bit
 * mask of the ones it saw.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;

public final class LinksSerializer implements StructSerializer {

    public static final LinksSerializer INSTANCE;
    private static final StructDescriptor descriptor;

    @Override
    public final StructDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        LinksSerializer linksSerializer = new LinksSerializer();
        INSTANCE = linksSerializer;
        // The element count 2 must match the two addElement calls below, whose order fixes the
        // indices 0 and 1 used in serialize and deserialize.
        PluginStructDescriptor pluginDescriptor = new PluginStructDescriptor("tv.evrodor.kartinatv.billing.Links", linksSerializer, 2);
        pluginDescriptor.addElement("privacy_policy", true);
        pluginDescriptor.addElement("term_of_use", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(StructEncoder encoder, Object value) {
        PlanDescription linksResponse = (PlanDescription) value;
        // Forces a NullPointerException up front when value is null.
        linksResponse.getClass();
        LocalizedText termOfUse = linksResponse.termOfUse;
        LocalizedText privacyPolicy = linksResponse.privacyPolicy;
        StructDescriptor descriptor = LinksSerializer.descriptor;
        StructEncoder beginStructure = encoder.beginStructure(descriptor);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 0);
        // A null link is left out unless the format encodes defaults, which works because the
        // element is optional when read back.
        if (shouldEncodeElementDefault || privacyPolicy != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, LocalizedTextSerializer.INSTANCE, privacyPolicy);
        }
        boolean z = beginStructure.shouldEncodeElementDefault(descriptor, 1);
        if (z || termOfUse != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, LocalizedTextSerializer.INSTANCE, termOfUse);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LocalizedTextSerializer localizedTextSerializer = LocalizedTextSerializer.INSTANCE;
        return new KSerializer[]{SerializerBuiltins.nullable(localizedTextSerializer), SerializerBuiltins.nullable(localizedTextSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        StructDescriptor descriptor = LinksSerializer.descriptor;
        StructDecoder composite = decoder.beginStructure(descriptor);
        LocalizedText linkDetails = null;
        boolean z = true;
        LocalizedText privacyPolicy = null;
        // Bit 1 marks privacy_policy as seen and bit 2 marks term_of_use, so reading only
        // term_of_use gives 2.
        int needReset = 0;
        while (z) {
            int id = composite.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure signal, which ends the loop.
            if (id == -1) {
                z = false;
            } else if (id == 0) {
                privacyPolicy = (LocalizedText) composite.decodeNullableSerializableElement(descriptor, 0, LocalizedTextSerializer.INSTANCE, privacyPolicy);
                needReset |= 1;
            } else if (id == 1) {
                linkDetails = (LocalizedText) composite.decodeNullableSerializableElement(descriptor, 1, LocalizedTextSerializer.INSTANCE, linkDetails);
                needReset |= 2;
            } else {
                Errors.throwUnknownFieldIndex(id);
                return null;
            }
        }
        composite.endStructure(descriptor);
        return new PlanDescription(needReset, privacyPolicy, linkDetails);
    }
}

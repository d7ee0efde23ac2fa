/*
 * Encodes and decodes StartLogin with three optional elements: authentication_token and profile_id
 * as strings, and subscriptions as a list. serialize skips any element equal to its default unless
 * the format asks for defaults. deserialize records in a bit mask which elements arrived, so the
 * StartLogin constructor can fill in the rest. childSerializers and both subscriptions branches
 * use the lazily resolved serializer in StartLogin.$childSerializers[2].
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class StartLoginSerializer implements GeneratedSerializer {
    public static final StartLoginSerializer INSTANCE = new StartLoginSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // Element order fixes the indices 0, 1 and 2 that serialize and deserialize rely on; true
        // marks each element optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.vod.start.dto.StartLogin", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("authentication_token", true);
        pluginGeneratedSerialDescriptor.addElement("profile_id", true);
        pluginGeneratedSerialDescriptor.addElement("subscriptions", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        StartLogin value = (StartLogin) obj;
        value.getClass();
        TypeDescriptor serialDesc = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDesc);
        Lazy[] childSerializers = StartLogin.$childSerializers;
        // Defaults are "" for both strings and an empty list for subscriptions; e.g. with encoding
        // of defaults off, an empty token is left out of the output.
        if (structureEncoder.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.authenticationToken, "")) {
            structureEncoder.encodeStringElement(serialDesc, 0, value.authenticationToken);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(value.profileId, "")) {
            structureEncoder.encodeStringElement(serialDesc, 1, value.profileId);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(value.subscriptions, EmptyList.INSTANCE)) {
            structureEncoder.encodeSerializableElement(serialDesc, 2, (KSerializer) childSerializers[2].getValue(), value.subscriptions);
        }
        structureEncoder.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] childSerializers = StartLogin.$childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) childSerializers[2].getValue()};
    }

    @Override
    public StartLogin deserialize(Decoder decoder) {
        int index;
        TypeDescriptor serialDesc = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        Lazy[] childSerializers = StartLogin.$childSerializers;
        String authenticationToken = null;
        List subscriptions = null;
        String profileId = null;
        int mask = 0;
        boolean running = true;
        while (running) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; elements may arrive in any
            // order.
            index = compositeDecoder.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index == 0) {
                    authenticationToken = compositeDecoder.decodeStringElement(serialDesc, 0);
                    // Bits 1, 2 and 4 mark token, profile and subscriptions as present; e.g. input
                    // with only profile_id gives mask 2.
                    mask |= 1;
                } else if (index == 1) {
                    profileId = compositeDecoder.decodeStringElement(serialDesc, 1);
                    mask |= 2;
                } else {
                    if (index != 2) {
                        // An index outside 0..2 is reported through SerializerErrors.unknownIndex,
                        // and no object is built.
                        SerializerErrors.unknownIndex(index);
                        return null;
                    }
                    // The earlier subscriptions value is passed as the previous value, which the
                    // decoder may merge with when the element appears twice.
                    subscriptions = (List) compositeDecoder.decodeSerializableElement(serialDesc, 2, (KSerializer) childSerializers[2].getValue(), subscriptions);
                    mask |= 4;
                }
            } else {
                running = false;
            }
        }
        compositeDecoder.endStructure(serialDesc);
        return new StartLogin(mask, authenticationToken, profileId, subscriptions);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}

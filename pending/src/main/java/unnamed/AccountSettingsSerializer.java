package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

/**
 * Serializes the four AccountSettings fields. Element indices 0 to 3 are catchup, standard,
 * timeshift and teleteka, and b() lists the element serializers in that same order.
 */
public final class AccountSettingsSerializer implements GeneratedSerializer {

    public static final AccountSettingsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AccountSettingsSerializer serializer = new AccountSettingsSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.account.dto.AccountSettings", serializer, 4);
        // Every element is registered with the true flag.
        d.addElement("catchup", true);
        d.addElement("standard", true);
        d.addElement("timeshift", true);
        d.addElement("teleteka", true);
        descriptor = d;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {

        AccountSettings settings = (AccountSettings) obj;

        SerialDescriptor descriptor = AccountSettingsSerializer.descriptor;

        CompositeEncoder composite = encoder.beginStructure(descriptor);

        // Each field is written only when w(descriptor) returns true or the field differs from 1,
        // "", 0 and true respectively. Output may therefore omit fields that hold those values.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || settings.catchup != 1L) {
            composite.encodeLongElement(descriptor, 0, settings.catchup);
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || !fr1.c(settings.standard, "")) {
            composite.encodeStringElement(descriptor, 1, settings.standard);
        }

        if (composite.shouldEncodeElementDefault(descriptor, 2) || settings.timeshift != 0) {
            int n = settings.timeshift;
            composite.encodeIntElement(descriptor, 2, n);
        }

        if (composite.shouldEncodeElementDefault(descriptor, 3) || !settings.teleteka) {
            composite.encodeBooleanElement(descriptor, 3, settings.teleteka);
        }

        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {LongSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {

        SerialDescriptor descriptor = AccountSettingsSerializer.descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
        boolean decodeBooleanElement = false;

        // index is a bitmask of the elements read: 1 catchup, 2 standard, 4 timeshift, 8 teleteka.
        // Reading only standard and teleteka gives 10. Fields that are not read keep 0L, null, 0
        // and false.
        int index = 0;
        String stringElement = null;
        int n = 0;
        long decodeLongElement = 0L;
        int overallIndex = 1;

        while (overallIndex != 0) {
            int elementIndex = decoder2.decodeElementIndex(descriptor);

            // -1 ends the loop. Any other index above 3 goes to rq3.e, and decoding returns null.
            if (elementIndex == -1) {
                overallIndex = 0;

            } else {

                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex != 3) {
                                throw new UnknownFieldException(elementIndex);

                            } else {
                                decodeBooleanElement = decoder2.decodeBooleanElement(descriptor, 3);
                                index |= 8;
                            }
                        } else {
                            n = decoder2.decodeIntElement(descriptor, 2);
                            index |= 4;
                        }
                    } else {

                        stringElement = decoder2.decodeStringElement(descriptor, 1);
                        index |= 2;
                    }
                } else {

                    decodeLongElement = decoder2.decodeLongElement(descriptor, 0);
                    index |= 1;
                }
            }
        }

        decoder2.endStructure(descriptor);

        // The argument order differs from the element order: mask, timeshift, catchup, standard,
        // teleteka.
        return new AccountSettings(index, n, decodeLongElement, stringElement, decodeBooleanElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

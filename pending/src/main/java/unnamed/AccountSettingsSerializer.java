/*
 * Converts account settings objects to and from a structured encoding through the
 * kotlinx.serialization encoder and decoder APIs. A shared descriptor, built once in the static
 * block, lists four elements in a fixed order. serialize, deserialize and childSerializers all
 * rely on that order: index 0 is a long, 1 a string, 2 an int and 3 a boolean. serialize may leave
 * out fields that hold particular values. deserialize records which fields it saw in a bit mask
 * that it hands to the settings constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class AccountSettingsSerializer implements GeneratedSerializer {

    /**
     * Single shared instance; the descriptor below is built with it as its owning serializer.
     */
    public static final AccountSettingsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AccountSettingsSerializer serializer = new AccountSettingsSerializer();
        INSTANCE = serializer;

        // The count of 4 must match the four element names added below and the four child
        // serializers returned by childSerializers.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.account.dto.AccountSettings", serializer, 4);
        d.l("catchup", true);
        d.l("standard", true);
        d.l("timeshift", true);
        d.l("teleteka", true);
        descriptor = d;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {

        AccountSettings settings = (AccountSettings) obj;

        SerialDescriptor descriptor = AccountSettingsSerializer.descriptor;

        CompositeEncoder composite = encoder.beginStructure(descriptor);

        // Catchup is written when the descriptor check holds or its value differs from 1, so a
        // catchup of exactly 1 may be left out of the output.
        if (composite.w(descriptor) || settings.catchup != 1L) {
            composite.n(descriptor, 0, settings.catchup);
        }

        // The string field is skipped only when element 1 need not be encoded as a default and the
        // value equals the empty string.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(settings.standard, "")) {
            composite.u(descriptor, 1, settings.standard);
        }

        // Timeshift is written unless the check fails and the value is 0.
        if (composite.w(descriptor) || settings.timeshift != 0) {
            int n = settings.timeshift;
            composite.l(2, n, descriptor);
        }

        // Teleteka is written when it is false, so a true value may be left out.
        if (composite.w(descriptor) || !settings.teleteka) {
            composite.c(descriptor, 3, settings.teleteka);
        }

        composite.v(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the element indices: long for catchup, string for standard, int for
        // timeshift, boolean for teleteka.
        return new KSerializer[] {LongSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {

        SerialDescriptor descriptor = AccountSettingsSerializer.descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
        // Locals start at zero values, so a field absent from the input keeps its zero value and
        // its bit stays clear in index.
        boolean decodeBooleanElement = false;

        // Bit mask of decoded fields: 1 catchup, 2 standard, 4 timeshift, 8 teleteka. Input
        // holding only standard and teleteka yields 2 | 8 = 10.
        int index = 0;
        String stringElement = null;
        int n = 0;
        long decodeLongElement = 0L;
        int overallIndex = 1;

        while (overallIndex != 0) {
            int elementIndex = decoder2.e(descriptor);

            // -1 ends the loop. Any other index above 3 is an unknown field.
            if (elementIndex == -1) {
                overallIndex = 0;

            } else {

                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex != 3) {
                                throw new UnknownFieldException(elementIndex);

                            } else {
                                decodeBooleanElement = decoder2.x(descriptor, 3);
                                index |= 8;
                            }
                        } else {
                            n = decoder2.q(descriptor, 2);
                            index |= 4;
                        }
                    } else {

                        stringElement = decoder2.j(descriptor, 1);
                        index |= 2;
                    }
                } else {

                    decodeLongElement = decoder2.B(descriptor, 0);
                    index |= 1;
                }
            }
        }

        decoder2.m(descriptor);

        // The constructor argument order differs from the element order: mask, int timeshift, long
        // catchup, string standard, boolean teleteka.
        return new AccountSettings(index, n, decodeLongElement, stringElement, decodeBooleanElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}

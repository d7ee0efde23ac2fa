/*
 * Converts a share-invite redemption result to and from kotlinx.serialization formats; the result
 * is four nullable strings for login, password, error title and error message. One descriptor
 * built in the static block fixes the element indices 0 to 3 and their serial names. serialize,
 * deserialize and childSerializers all follow that order.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeem;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class ShareInviteRedeemSerializer implements GeneratedSerializer {
    public static final ShareInviteRedeemSerializer INSTANCE = new ShareInviteRedeemSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeem", INSTANCE, 4);
        // Each element is optional, so any of the four keys may be absent from input.
        serialDescriptor.addElement("login", true);
        serialDescriptor.addElement("password", true);
        serialDescriptor.addElement("error_title", true);
        serialDescriptor.addElement("error_message", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        // All four fields are read up front. getClass on the object fails fast with
        // NullPointerException if the object is null.
        ShareInviteRedeem redeem = (ShareInviteRedeem)object;
        redeem.getClass();
        String errorMessage = redeem.errorMessage;
        String errorTitle = redeem.errorTitle;
        String password = redeem.password;
        String login = redeem.login;
        SerialDescriptor descriptor = ShareInviteRedeemSerializer.descriptor;
        // Elements are written in index order between beginStructure and endStructure.
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        // A null field is left out unless the format asks for defaults, so by default only
        // non-null values appear in the output.
        if(structure.shouldEncodeElementDefault(descriptor, 0) || login != null) {
            structure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, login);
        }

        if(structure.shouldEncodeElementDefault(descriptor, 1) || password != null) {
            structure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, password);
        }

        if(structure.shouldEncodeElementDefault(descriptor, 2) || errorTitle != null) {
            structure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, errorTitle);
        }

        if(structure.shouldEncodeElementDefault(descriptor, 3) || errorMessage != null) {
            structure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, errorMessage);
        }

        structure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable string serializer per element, in descriptor order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ShareInviteRedeemSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int decoding = 1;
        // The fields start as null, so any key missing from input yields null in the result.
        Object errorMessage = null;
        Object errorTitle = null;
        Object password = null;
        Object login = null;
        // Bits 1, 2, 4 and 8 record which of the four elements were read.
        int seenMask = 0;
        while(decoding != 0) {
            // A result of -1 from decodeElementIndex ends the loop. A key seen twice overwrites
            // the earlier value, which is passed in as the previous value.
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                decoding = 0;
            }
            else if(index == 0) {
                login = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, login);
                seenMask |= 1;
            }
            else if(index == 1) {
                password = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, password);
                seenMask |= 2;
            }
            else if(index == 2) {
                errorTitle = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, errorTitle);
                seenMask |= 4;
            }
            else if(index == 3) {
                errorMessage = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, errorMessage);
                seenMask |= 8;
            }
            else {
                // Any index beyond 3 stops decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(descriptor);
        // Values are cast back to String and passed in the constructor's order: login, password,
        // title, message.
        return new ShareInviteRedeem(((String)login), ((String)password), ((String)errorTitle), ((String)errorMessage));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShareInviteRedeemSerializer.descriptor;
    }
}

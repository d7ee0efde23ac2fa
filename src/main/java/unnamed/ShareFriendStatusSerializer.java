/*
 * Serializes the share friend status DTO with kotlinx.serialization as a structure of two
 * optional, nullable string fields, friend_status and invitation_status. One instance owns a
 * descriptor built once in the static block. childSerializers, deserialize and serialize all
 * follow its element order: index 0 is friend_status and index 1 is invitation_status. Decoding
 * loops over element indices until the end marker. Encoding writes a field only when it is
 * non-null or the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import tv.evrodor.kartinatv.share.invite.dto.ShareFriendStatus;

public final class ShareFriendStatusSerializer implements GeneratedSerializer {
    public static final ShareFriendStatusSerializer INSTANCE = new ShareFriendStatusSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // 2 is the element count, and passing true to addElement marks each element optional, so
        // input may omit it.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.share.invite.dto.ShareFriendStatus", INSTANCE, 2);
        classDescriptor.addElement("friend_status", true);
        classDescriptor.addElement("invitation_status", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements use the nullable string serializer, in descriptor order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        String inviteStatus = null;
        boolean reading = true;
        // Bit 1 marks friend_status as read and bit 2 invitation_status, so the constructor can
        // tell an absent field from an explicit null; the DTO defaults both to null.
        int mask = 0;
        String friendStatus = null;
        while (reading) {
            int index = structure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; the format may deliver indices
            // in any order.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The current value is passed as the previous one, so if the key repeats, the
                // later string replaces it.
                friendStatus = (String) structure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, friendStatus);
                mask |= 1;
            } else if (index == 1) {
                inviteStatus = (String) structure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, inviteStatus);
                mask |= 2;
            } else {
                // Any index other than 0 or 1 fails the whole decode.
                throw new UnknownFieldException(index);
            }
        }
        structure.endStructure(serialDescriptor);
        return new ShareFriendStatus(friendStatus, inviteStatus);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ShareFriendStatus shareFriendStatus = (ShareFriendStatus) value;
        // getClass() serves only to throw NullPointerException for a null value.
        shareFriendStatus.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        // A null friend_status is omitted unless the format requests defaults; a non-null value is
        // always written, and invitation_status follows the same rule.
        if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || shareFriendStatus.friendStatus != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, shareFriendStatus.friendStatus);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || shareFriendStatus.inviteStatus != null) {
            structure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, shareFriendStatus.inviteStatus);
        }
        structure.endStructure(serialDescriptor);
    }
}

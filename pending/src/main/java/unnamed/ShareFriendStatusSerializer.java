package unnamed;

public final class ShareFriendStatusSerializer implements GeneratedValueSerializer {
    public static final ShareFriendStatusSerializer INSTANCE = new ShareFriendStatusSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // Element indices 0 (friend_status) and 1 (invitation_status) must match the indices used
        // in deserialize and serialize.
        ClassTypeDescriptor classDescriptor = new ClassTypeDescriptor("tv.evrodor.kartinatv.share.invite.dto.ShareFriendStatus", INSTANCE, 2);
        classDescriptor.addElement("friend_status", true);
        classDescriptor.addElement("invitation_status", true);
        descriptor = classDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        StringValueSerializer stringSerializer = StringValueSerializer.INSTANCE;
        return new ValueSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serialDescriptor = descriptor;
        StructureDecoder structure = decoder.beginStructure(serialDescriptor);
        String inviteStatus = null;
        boolean reading = true;
        // Bit 1 marks friend_status as read and bit 2 invitation_status, so the constructor can
        // tell an absent field from an explicit null.
        int mask = 0;
        String friendStatus = null;
        while (reading) {
            int index = structure.decodeElementIndex(serialDescriptor);
            // -1 signals the end of the structure.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                friendStatus = (String) structure.decodeNullableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, friendStatus);
                mask |= 1;
            } else if (index == 1) {
                inviteStatus = (String) structure.decodeNullableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, inviteStatus);
                mask |= 2;
            } else {
                // An index outside 0 to 1 is reported as an unknown field and decoding stops.
                SerializationErrors.unknownField(index);
                return null;
            }
        }
        structure.endStructure(serialDescriptor);
        return new ShareFriendStatus(mask, friendStatus, inviteStatus);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        ShareFriendStatus shareFriendStatus = (ShareFriendStatus) value;
        // Null check on the value.
        shareFriendStatus.getClass();
        TypeDescriptor serialDescriptor = descriptor;
        ValueEncoder structure = encoder.beginStructure(serialDescriptor);
        // A null field is written only when the encoder asks for default values.
        if (structure.shouldEncodeElementDefault(serialDescriptor) || shareFriendStatus.friendStatus != null) {
            structure.encodeNullableElement(serialDescriptor, 0, StringValueSerializer.INSTANCE, shareFriendStatus.friendStatus);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor) || shareFriendStatus.inviteStatus != null) {
            structure.encodeNullableElement(serialDescriptor, 1, StringValueSerializer.INSTANCE, shareFriendStatus.inviteStatus);
        }
        structure.endStructure(serialDescriptor);
    }
}

package unnamed;

/**
 * Hand-written field order for ShareInviteRedeem; the indices used in serialize and deserialize
 * must match the addElement order.
 */
public final class ShareInviteRedeemSerializer implements GeneratedSerializer {
    public static final ShareInviteRedeemSerializer INSTANCE = new ShareInviteRedeemSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // Element count 4 and the four addElement calls below must agree; every element is
        // optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.share.invite.dto.ShareInviteRedeem", INSTANCE, 4);
        serialDescriptor.addElement("login", true);
        serialDescriptor.addElement("password", true);
        serialDescriptor.addElement("error_title", true);
        serialDescriptor.addElement("error_message", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(SerialEncoder encoder, Object object) {
        ShareInviteRedeem redeem = (ShareInviteRedeem)object;
        // Throws NullPointerException for a null object before anything is written.
        redeem.getClass();
        String errorMessage = redeem.errorMessage;
        String errorTitle = redeem.errorTitle;
        String password = redeem.password;
        String login = redeem.login;
        TypeDescriptor descriptor = ShareInviteRedeemSerializer.descriptor;
        SerialEncoder structure = encoder.beginStructure(descriptor);
        // A null field counts as its default and is left out unless the encoder asks for defaults;
        // the same rule applies to each field.
        if(structure.shouldEncodeDefaults(descriptor) || login != null) {
            structure.encodeNullableElement(descriptor, 0, StringSerializer.INSTANCE, login);
        }

        if(structure.shouldEncodeDefaults(descriptor) || password != null) {
            structure.encodeNullableElement(descriptor, 1, StringSerializer.INSTANCE, password);
        }

        if(structure.shouldEncodeDefaults(descriptor) || errorTitle != null) {
            structure.encodeNullableElement(descriptor, 2, StringSerializer.INSTANCE, errorTitle);
        }

        if(structure.shouldEncodeDefaults(descriptor) || errorMessage != null) {
            structure.encodeNullableElement(descriptor, 3, StringSerializer.INSTANCE, errorMessage);
        }

        structure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{ImageLoader.nullable(stringSerializer), ImageLoader.nullable(stringSerializer), ImageLoader.nullable(stringSerializer), ImageLoader.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor descriptor = ShareInviteRedeemSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Reads elements in whatever order the input has them until decodeElementIndex returns -1.
        int decoding = 1;
        Object errorMessage = null;
        Object errorTitle = null;
        Object password = null;
        Object login = null;
        // Bit n is set once element n has been read. Example: login and error_message present
        // gives 1 | 8 = 9.
        int seenMask = 0;
        while(decoding != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if(index == -1) {
                decoding = 0;
            }
            else if(index == 0) {
                // The earlier value is passed in, so a repeated element is decoded with the value
                // it replaces.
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
                // Any index outside 0..3 goes to the unknown-field helper, and no object is built.
                ThrowHelper.throwUnknownFieldIndex(index);
                return null;
            }
        }

        composite.endStructure(descriptor);
        return new ShareInviteRedeem(seenMask, ((String)login), ((String)password), ((String)errorTitle), ((String)errorMessage));
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return ShareInviteRedeemSerializer.descriptor;
    }
}

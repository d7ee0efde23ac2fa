package unnamed;

public final class SetupAccountCodeRequestSerializer implements GeneratedSerializer {
    public static final SetupAccountCodeRequestSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        SetupAccountCodeRequestSerializer setupAccountCodeRequestSerializer = new SetupAccountCodeRequestSerializer();
        instance = setupAccountCodeRequestSerializer;
        // Element order matters: email is index 0 and phone is index 1, both in decode and in
        // encode.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tv.evrodor.kartinatv.setup.account.dto.SetupAccountCodeRequest", setupAccountCodeRequestSerializer, 2);
        pluginGeneratedSerialDescriptor.l("email", true);
        pluginGeneratedSerialDescriptor.l("phone", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.a;
        return new KSerializer[]{xq4.a0(stringSerializer), xq4.a0(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder s = decoder.s(serialDescriptor);
        boolean z = true;
        int i = 0;
        // A field absent from the input stays null, and its bit in i stays clear.
        String str = null;
        String str2 = null;
        while (z) {
            int e = s.e(serialDescriptor);
            if (e == -1) {
                z = false;
            } else if (e == 0) {
                str = (String) s.w(serialDescriptor, 0, StringSerializer.a, str);
                i |= 1;
            } else {
                // Any index other than -1, 0 or 1 is passed to rq3.e, and deserialize returns
                // null.
                if (e != 1) {
                    rq3.e(e);
                    return null;
                }
                str2 = (String) s.w(serialDescriptor, 1, StringSerializer.a, str2);
                i |= 2;
            }
        }
        s.m(serialDescriptor);
        return new SetupAccountCodeRequest(i, str, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(k94 encoder, Object obj) {
        SetupAccountCodeRequest request = (SetupAccountCodeRequest) obj;
        request.getClass();
        String str = request.phone;
        String str2 = request.email;
        SerialDescriptor serialDescriptor = descriptor;
        k94 s = encoder.a(serialDescriptor);
        // A null email is omitted unless s.w returns true.
        if (s.w(serialDescriptor) || str2 != null) {
            s.p(serialDescriptor, 0, StringSerializer.a, str2);
        }
        // The same applies to phone at index 1.
        if (s.w(serialDescriptor) || str != null) {
            s.p(serialDescriptor, 1, StringSerializer.a, str);
        }
        s.v(serialDescriptor);
    }
}

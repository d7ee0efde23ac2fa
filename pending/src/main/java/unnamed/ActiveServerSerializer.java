package unnamed;


public final class ActiveServerSerializer implements zc1 {
    public static final ActiveServerSerializer INSTANCE = new ActiveServerSerializer();
    private static final tr3 descriptor;

    static {
        j53 builder = new j53("tv.evrodor.kartinatv.account.dto.settings.ActiveServer", INSTANCE, 1);
        builder.l("Server", true);
        descriptor = builder;
    }

    @Override
    public final void a(k94 encoder, Object value) {
        ActiveServer activeServer = (ActiveServer) value;
        String server = activeServer.server;
        tr3 descriptor = ActiveServerSerializer.descriptor;
        k94 output = encoder.a(descriptor);
        // The field is written only when forced or when it differs from its default
        if (output.w(descriptor) || server != null) {
            output.p(descriptor, 0, q94.a, server);
        }
        output.v(descriptor);
    }

    @Override
    public final oz1[] b() {
        return new oz1[]{xq4.a0(q94.a)};
    }

    @Override
    public final Object c(vf0 decoder) {
        tr3 descriptor = ActiveServerSerializer.descriptor;
        w50 input = decoder.s(descriptor);
        int running = 1;
        int mask = 0;
        String server = null;
        // Element indexes are read until -1, which ends decoding.
        while (running != 0) {
            int element = input.e(descriptor);
            if (element != -1) {
                if (element == 0) {
                    server = (String) input.w(descriptor, 0, q94.a, server);
                    // Bit 1 marks that Server was read. It is passed with the value so the
                    // constructor can tell an absent field from a null one.
                    mask = 1;
                    continue;
                }
                // Any index other than 0 goes to rq3.e, and decoding returns null.
                rq3.e(element);
                return null;
            }
            running = 0;
        }
        input.m(descriptor);
        return new ActiveServer(mask, server);
    }

    @Override
    public final tr3 d() {
        return descriptor;
    }
}

package unnamed;

public final class IviMessageSerializer implements zc1 {
    public static final IviMessageSerializer INSTANCE;
    private static final tr3 descriptor;

    static {
        IviMessageSerializer iviMessageSerializer = new IviMessageSerializer();
        INSTANCE = iviMessageSerializer;
        j53 generatedDescriptor = new j53("tv.torrovo.data.models.ivi.IviMessage", iviMessageSerializer, 3);
        generatedDescriptor.l("error", true);
        generatedDescriptor.l("message", true);
        generatedDescriptor.l("result", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(k94 encoder, Object obj) {
        IviMessage iviMessage = (IviMessage) obj;
        iviMessage.getClass();
        String result = iviMessage.result;
        tr3 descriptor2 = descriptor;
        k94 composite = encoder.a(descriptor2);
        ApiErrorPayload.writeSelf(iviMessage, composite, descriptor2);
        // Field 2 is skipped when it equals the compared literal, unless composite.w returns true.
        if (composite.w(descriptor2) || !fr1.c(result, "")) {
            composite.u(descriptor2, 2, result);
        }
        composite.v(descriptor2);
    }

    @Override
    public final oz1[] b() {
        // Order matches indexes 0..2. The first two are wrapped by xq4.a0 and result is not.
        return new oz1[]{xq4.a0(ApiErrorSerializer.INSTANCE), xq4.a0(q94.a), q94.a};
    }

    @Override
    public final Object c(vf0 decoder) {
        tr3 descriptor2 = descriptor;
        w50 composite = decoder.s(descriptor2);
        ErrorDetail errorDetail = null;
        String message = null;
        String result = null;
        boolean reading = true;
        // Bits 1, 2 and 4 record which of fields 0, 1 and 2 were read, and go to the constructor.
        int seenMask = 0;
        while (reading) {
            // -1 ends the loop. An unknown index goes to rq3.e and the method returns null.
            int index = composite.e(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            rq3.e(index);
                            return null;
                        }
                        result = composite.j(descriptor2, 2);
                        seenMask |= 4;
                    } else {
                        message = (String) composite.w(descriptor2, 1, q94.a, message);
                        seenMask |= 2;
                    }
                } else {
                    errorDetail = (ErrorDetail) composite.w(descriptor2, 0, ApiErrorSerializer.INSTANCE, errorDetail);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        // Called only after the loop finishes.
        composite.m(descriptor2);
        return new IviMessage(seenMask, errorDetail, message, result);
    }

    @Override
    public final tr3 d() {
        return descriptor;
    }
}

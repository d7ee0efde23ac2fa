package unnamed;


public final class PurchaseParamsSerializer implements zc1 {

    public static final PurchaseParamsSerializer INSTANCE = new PurchaseParamsSerializer();
    private static final tr3 descriptor;

    static {
        // Elements are packageName (0), token (1) and tokenOld (2), all flagged optional. Encode,
        // decode and the serializer array must keep these indices.
        j53 serialDescriptor = new j53("tv.evrodor.kartinatv.account.dto.PurchaseParams", INSTANCE, 3);
        serialDescriptor.l("packageName", true);
        serialDescriptor.l("token", true);
        serialDescriptor.l("tokenOld", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final void a(k94 encoder, Object obj) {
        PurchaseParams purchaseParams = (PurchaseParams) obj;
        // getClass() makes a null argument throw NullPointerException before anything is written.
        purchaseParams.getClass();
        String tokenOld = purchaseParams.tokenOld;
        String token = purchaseParams.token;
        String packageName = purchaseParams.packageName;
        tr3 serialDesc = descriptor;
        k94 output = encoder.a(serialDesc);
        // Defaults ("" for strings, null for tokenOld) are only written when the output asks for them
        if (output.w(serialDesc) || !fr1.c(packageName, "")) {
            output.u(serialDesc, 0, packageName);
        }
        if (output.w(serialDesc) || !fr1.c(token, "")) {
            output.u(serialDesc, 1, token);
        }
        if (output.w(serialDesc) || tokenOld != null) {
            output.p(serialDesc, 2, q94.a, tokenOld);
        }
        output.v(serialDesc);
    }

    @Override
    public final oz1[] b() {
        q94 stringSerializer = q94.a;
        // Array order follows the element indices 0 to 2.
        return new oz1[]{stringSerializer, stringSerializer, xq4.a0(stringSerializer)};
    }

    @Override
    public final Object c(vf0 decoder) {
        tr3 serialDesc = descriptor;
        w50 input = decoder.s(serialDesc);
        boolean reading = true;
        // One bit per element read: 1 for packageName, 2 for token, 4 for tokenOld. For example,
        // input holding only token and tokenOld gives 6. The mask goes to the constructor with the
        // values.
        int seenMask = 0;
        String packageName = null;
        String token = null;
        String tokenOld = null;
        while (reading) {
            int elementIndex = input.e(serialDesc);
            // -1 ends the element loop.
            if (elementIndex == -1) {
                reading = false;
            } else if (elementIndex != 0) {
                if (elementIndex != 1) {
                    if (elementIndex != 2) {
                        // Any index outside 0 to 2 is passed to rq3.e and decoding returns null.
                        rq3.e(elementIndex);
                        return null;
                    }
                    tokenOld = (String) input.w(serialDesc, 2, q94.a, tokenOld);
                    seenMask |= 4;
                } else {
                    token = input.j(serialDesc, 1);
                    seenMask |= 2;
                }
            } else {
                packageName = input.j(serialDesc, 0);
                seenMask |= 1;
            }
        }
        // The structure is closed only after every element has been read.
        input.m(serialDesc);
        return new PurchaseParams(seenMask, packageName, token, tokenOld);
    }

    @Override
    public final tr3 d() {
        return descriptor;
    }
}

/*
 * A protobuf-lite message with two string fields, a nested sk5 message and a presence bitfield;
 * the static block registers the default instance with the runtime.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class vl5 extends GeneratedMessageLite {
    private static volatile Parser zzi;
    private static final vl5 zzh = new vl5();
    private int zzb;
    private sk5 zzg;
    private String zze = "";
    private String zzf = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(vl5.class, zzh);
    }

    @Override // unnamed.g75
    public final Object dynamicMethod(int i) {
        // The lite runtime's operation code is shifted by one. 0 returns the memoized-initialized
        // flag 1, 2 the message info, 3 a new instance, 4 a ci5 builder, 5 the default instance
        // and 6 the parser; any other code throws a NullPointerException.
        int iOrdinal = i + (-1);
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal != 2) {
            if (iOrdinal == 3) {
                return new vl5();
            }
            if (iOrdinal == 4) {
                return new ci5(zzh);
            }
            if (iOrdinal == 5) {
                return zzh;
            }
            if (iOrdinal != 6) {
                throw null;
            }
            // Double-checked locking on the volatile field creates the parser at most once, even
            // under concurrent first calls.
            Parser parser = zzi;
            if (parser == null) {
                synchronized (vl5.class) {
                    parser = zzi;
                    if (parser == null) {
                        parser = new f75(zzh);
                        zzi = parser;
                    }
                }
            }
            return parser;
        }
        return newMessageInfo(zzh, "", new Object[]{"", "", "", ""});
    }
}

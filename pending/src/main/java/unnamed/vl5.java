package unnamed;

public final class vl5 extends g75 {
    private static volatile j85 zzi;
    private static final vl5 zzh = new vl5();
    private int zzb;
    private sk5 zzg;
    private String zze = "";
    private String zzf = "";

    static {
        g75.m(vl5.class, zzh);
    }

    @Override // unnamed.g75
    public final Object q(int i) {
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
            j85 parser = zzi;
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
        return new n85(zzh, "", new Object[]{"", "", "", ""});
    }
}

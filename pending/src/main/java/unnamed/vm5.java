/*
 * A protobuf-lite message whose fields zze, zzf, zzg, zzh, zzi and zzj are tracked by presence
 * bits 1, 2, 4, 8, 16 and 32 in zzb. Setters set a bit and store the value; clearers drop the bit
 * and restore the default. The has-methods test single bits, and C starts a builder from the
 * shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class vm5 extends GeneratedMessageLite {
    private static volatile Parser zzl;
    private static final vm5 zzk = new vm5();
    private int zzb;
    private long zzh;
    private String zzg = "";
    private double zzj;
    private long zze;
    private String zzf = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(vm5.class, zzk);
    }

    public static tm5 C() {
        return (tm5) zzk.h();
    }

    public final boolean A() {
        return (this.zzb & 32) != 0;
    }

    public final double B() {
        return this.zzj;
    }

    public final void D(long value) {
        this.zzb |= 1;
        this.zze = value;
    }

    /**
     * Rejects null with a NullPointerException before setting bit 2.
     */
    public final void E(String value) {
        value.getClass();
        this.zzb |= 2;
        this.zzf = value;
    }

    /**
     * Sets bit 4 without the null check that E performs.
     */
    public final void F(String value) {
        this.zzb |= 4;
        this.zzg = value;
    }

    public final void G() {
        // -5 is ~4, so this clears only bit 4, and the string is reset to the default instance's
        // value.
        this.zzb &= -5;
        this.zzg = zzk.zzg;
    }

    public final void H(long value) {
        this.zzb |= 8;
        this.zzh = value;
    }

    public final void I() {
        // -9 is ~8, clearing only bit 8.
        this.zzb &= -9;
        this.zzh = 0L;
    }

    public final void J(double value) {
        this.zzb |= 32;
        this.zzj = value;
    }

    public final void K() {
        // -33 is ~32, clearing only bit 32.
        this.zzb &= -33;
        this.zzj = 0.0d;
    }

    @Override // unnamed.g75
    public final Object dynamicMethod(int i) {
        // Same operation-code dispatch as the other lite messages, with a tm5 builder for code 4
        // and the parser created once under lock.
        int iOrdinal = i + (-1);
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal != 2) {
            if (iOrdinal == 3) {
                return new vm5();
            }
            if (iOrdinal == 4) {
                return new tm5(zzk);
            }
            if (iOrdinal == 5) {
                return zzk;
            }
            if (iOrdinal != 6) {
                throw null;
            }
            Parser parser = zzl;
            if (parser == null) {
                synchronized (vm5.class) {
                    parser = zzl;
                    if (parser == null) {
                        parser = new f75(zzk);
                        zzl = parser;
                    }
                }
            }
            return parser;
        }
        return newMessageInfo(zzk, "", new Object[]{"", "", "", "", "", "", ""});
    }

    public final boolean r() {
        return (this.zzb & 1) != 0;
    }

    public final long s() {
        return this.zze;
    }

    public final String t() {
        return this.zzf;
    }

    public final boolean u() {
        return (this.zzb & 4) != 0;
    }

    public final String v() {
        return this.zzg;
    }

    public final boolean w() {
        return (this.zzb & 8) != 0;
    }

    public final long x() {
        return this.zzh;
    }

    /**
     * Bit 16 tracks zzi, which z returns.
     */
    public final boolean y() {
        return (this.zzb & 16) != 0;
    }

    public final float z() {
        return this.zzi;
    }

    private float zzi;
}

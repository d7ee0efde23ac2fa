/*
 * Protobuf-lite message holding seven boolean fields, with one presence bit in zzb for each.
 * Setters A through G set their presence bit and the value. Getters r through x return the stored
 * value whether or not it was set. dynamicMethod answers the runtime's requests for the
 * initialization flag, schema info, a new instance, a builder, the shared default instance or the
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class vk5 extends GeneratedMessageLite {
    /**
     * Created lazily in dynamicMethod; volatile makes the published parser visible to other
     * threads.
     */
    private static volatile Parser zzm;
    /**
     * Shared default instance, registered with the runtime in the static block and returned by
     * z().
     */
    private static final vk5 zzl = new vk5();
    /**
     * Presence bits: 1 for zze, doubling up to 0x40 for zzk.
     */
    private int zzb;
    private boolean zze;
    private boolean zzf;
    private boolean zzg;
    private boolean zzh;
    private boolean zzi;
    private boolean zzj;
    private boolean zzk;

    static {
        GeneratedMessageLite.registerDefaultInstance(vk5.class, zzl);
    }

    /**
     * New builder obtained from the default instance through h().
     */
    public static tk5 y() {
        return (tk5) zzl.h();
    }

    public static vk5 z() {
        return zzl;
    }

    /**
     * Setting false still marks the field present, because the bit is set regardless of the value.
     */
    public final void A(boolean zze) {
        zzb |= 1;
        this.zze = zze;
    }

    public final void B(boolean zzf) {
        zzb |= 2;
        this.zzf = zzf;
    }

    public final void C(boolean zzg) {
        zzb |= 4;
        this.zzg = zzg;
    }

    public final void D(boolean zzh) {
        zzb |= 8;
        this.zzh = zzh;
    }

    public final void E(boolean zzi) {
        zzb |= 0x10;
        this.zzi = zzi;
    }

    public final void F(boolean zzj) {
        zzb |= 0x20;
        this.zzj = zzj;
    }

    public final void G(boolean zzk) {
        zzb |= 0x40;
        this.zzk = zzk;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one. After the shift, 0 returns 1, 2 returns message info, 3 a
        // new instance, 4 a builder, 5 the default instance and 6 the parser; any other value,
        // including 1, throws.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            if (i1 != 6) {
                                throw null;
                            }
                            // Double-checked locking: the field is read again under the class
                            // lock, so only one parser is ever created and cached.
                            Parser parser = vk5.zzm;
                            if (parser == null) {
                                Parser created;
                                synchronized (vk5.class) {
                                    created = vk5.zzm;
                                    if (created == null) {
                                        created = new f75(vk5.zzl);
                                        vk5.zzm = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return vk5.zzl;
                    }
                    return new tk5(vk5.zzl);
                }
                return new vk5();
            }
            Object[] os = {"", "", "", "", "", "", "", ""};
            vk5 defaultInstance = vk5.zzl;
            return newMessageInfo(defaultInstance,
                    "",
                    os);
        }
        return (byte) 1;
    }

    public final boolean r() {
        return zze;
    }

    public final boolean s() {
        return zzf;
    }

    public final boolean t() {
        return zzg;
    }

    public final boolean u() {
        return zzh;
    }

    public final boolean v() {
        return zzi;
    }

    public final boolean w() {
        return zzj;
    }

    public final boolean x() {
        return zzk;
    }
}

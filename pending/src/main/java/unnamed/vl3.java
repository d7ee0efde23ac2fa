/*
 * Value holder pairing a plan with an optional next plan and an optional throwable, with
 * field-wise equality and a labelled toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class vl3 {

    public final wl3 a;

    public final wl3 b;
    public final Throwable c;

    /**
     * Always leaves the next plan null; the throwable is kept only when bit 4 of mask is clear.
     * For example, mask 4 drops it and mask 0 keeps it.
     */
    public vl3(wl3 plan, Throwable throwable, int mask) {
        this(plan, null, (mask & 4) != 0 ? null : throwable);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof vl3)) {
            return false;
        }
        vl3 other = (vl3) obj;
        if (!Intrinsics.areEqual(this.a, other.a)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, other.b)) {
            return false;
        }
        return Intrinsics.areEqual(this.c, other.c);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // a is hashed without a null check, while b and c contribute 0 when null.
        int hashCode = this.a.hashCode() * 31;
        wl3 next = this.b;
        int hashCode2 = (hashCode + (next == null ? 0 : next.hashCode())) * 31;
        Throwable throwable = this.c;
        return hashCode2 + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ConnectResult(plan=" + this.a + ", nextPlan=" + this.b + ", throwable=" + this.c + ")";
    }

    public vl3(wl3 plan, n60 nextPlan, Throwable throwable) {
        this.a = plan;
        this.b = nextPlan;
        this.c = throwable;
    }
}

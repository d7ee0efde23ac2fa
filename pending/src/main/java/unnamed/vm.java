/*
 * Abstract constraint check: a work spec matches when c accepts it and e accepts the current value
 * read from the i80 source.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class vm implements v70 {

    public final i80 a;

    public vm(i80 a) {
        this.a = a;
    }

    @Override // unnamed.v70
    public final boolean a(WorkSpec spec) {
        return c(spec) && e(this.a.a());
    }

    @Override // unnamed.v70
    public final vw b(w80 constraints) {
        constraints.getClass();
        // The flow built from q4 uses buffer capacity -2 with SUSPEND overflow; the constraints
        // argument is only null-checked.
        return new vw(new q4(this, null, 3), xu0.r, -2, qt.SUSPEND);
    }

    public abstract int d();

    public abstract boolean e(Object value);
}

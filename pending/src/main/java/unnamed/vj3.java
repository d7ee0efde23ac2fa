/*
 * Immutable holder whose accessors return the type, length and source given to its constructor;
 * a() returns the length.
 */
package unnamed;

public final class vj3 extends wj3 {
    public final ti2 s;
    public final long t;
    public final ot u;

    public vj3(ti2 type, long length, ot source) {
        this.s = type;
        this.t = length;
        this.u = source;
    }

    @Override
    public final long a() {
        return this.t;
    }

    @Override
    public final ti2 h() {
        return this.s;
    }

    @Override
    public final zt j() {
        return this.u;
    }
}

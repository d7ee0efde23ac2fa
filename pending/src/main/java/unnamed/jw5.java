/*
 * h calls xs5.b(this) and returns true only when xs5.w.z(this, null, xs5.x) returns true.
 */
package unnamed;

public final class jw5 extends xs5 {
    public final boolean h(Object obj) {
        if (xs5.w.z(this, null, xs5.x)) {
            xs5.b(this);
            return true;
        }
        return false;
    }
}

/*
 * Predicate over key strings that returns true when the bundle does not contain the key. Both
 * modes make the same containsKey call, one through Bundle and one through BaseBundle.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import kotlin.jvm.functions.Function1;

public final class BundleKeyAbsentPredicate implements Function1 {
    public final Bundle bundle;

    public final int mode;

    @Override
    public final Object invoke(Object value) {

        switch (mode) {
            case 0:
                Bundle bundle = this.bundle;
                // A value that is not a String throws ClassCastException here.
                String s = (String) value;
                boolean containsKey;

                // getClass() throws NullPointerException on a null key before the lookup.
                s.getClass();
                containsKey = bundle.containsKey(s);
                return !containsKey;

            default:
                BaseBundle baseBundle = this.bundle;
                String str = (String) value;
                boolean containsKey2;

                str.getClass();
                containsKey2 = baseBundle.containsKey(str);
                return !containsKey2;
        }
    }

    public BundleKeyAbsentPredicate(int mode, Bundle bundle) {
        this.mode = mode;
        this.bundle = bundle;
    }
}

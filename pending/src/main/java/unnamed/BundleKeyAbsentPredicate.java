package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

/**
 * Predicate that returns true when the bundle lacks the given key. Both modes behave identically.
 */
public final class BundleKeyAbsentPredicate implements jb1 {
    public final Bundle bundle;

    public final int mode;

    @Override
    public final Object b(Object value) {

        switch (mode) {
            case 0:
                Bundle bundle = this.bundle;
                String s = (String) value;
                boolean containsKey;

                // Throws NullPointerException on a null key before the lookup.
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

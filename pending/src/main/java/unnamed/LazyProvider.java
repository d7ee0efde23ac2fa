/*
 * Supplies a value from a lazily obtained NavBackStackEntry, using kind to choose which of two
 * resolvers to call. A Lazy computes its value once, so the entry is obtained on the first invoke
 * and reused after that.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    /**
     * Selects the resolver: even values 0 through 20 call resolveFirst, and every other value,
     * including odd ones, negatives and anything above 20, calls resolveSecond.
     */
    public final int kind;
    public final Lazy lazy;

    public LazyProvider(Lazy lazy, int i) {
        this.kind = i;
        this.lazy = lazy;
    }


    @Override
    public Object invoke() {
        // For example, kind 7 calls resolveSecond, and kind 22, though even, falls to default and
        // also calls resolveSecond.
        int i = kind;
        Lazy lazyValue = this.lazy;
        // The Lazy value is cast to NavBackStackEntry, so a Lazy holding anything else fails here
        // with ClassCastException.
        switch (i) {
            case 0:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 1:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 2:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 3:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 4:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 5:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 6:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 7:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 8:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 9:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 10:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 11:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 12:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 13:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 14:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 15:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 16:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 17:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 18:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            case 19:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
            case 20:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveFirst();
            default:
                return ((NavBackStackEntry) lazyValue.getValue()).resolveSecond();
        }
    }
}

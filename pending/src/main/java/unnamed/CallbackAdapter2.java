/*
 * Adapts one of three callback targets to a three-argument function, choosing the branch by kind.
 * Kind 0 passes the first argument to ActionHandler2.handle. Kind 1 clears or2.z for the lock and
 * then calls lock.h(null). Any other kind calls er3.d(). Every branch returns Unit.INSTANCE, so
 * callers get no result beyond completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class CallbackAdapter2 implements Function3 {
    /**
     * Selects the branch in invoke: 0, 1, or anything else for the default branch. Target must
     * match the type that branch casts it to, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object obj4 = this.target;
        Unit unit = Unit.INSTANCE;
        // Only the first argument is used, by kind 0. The other arguments are cast but ignored.
        switch (i) {
            case 0:
                ActionHandler2 actionHandler2 = (ActionHandler2) obj4;
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                actionHandler2.handle(th);
                return unit;
            case 1:
                // A kind-1 adapter built by the first constructor needs an or2 target too. The
                // second constructor guarantees that pairing.
                or2 lock = (or2) obj4;
                Throwable th2 = (Throwable) obj;
                Unit unit2 = (Unit) obj2;
                CoroutineContext coroutineContext2 = (CoroutineContext) obj3;
                // Kind 1 clears or2.z for this lock before calling lock.h(null).
                or2.z.set(lock, null);
                lock.h(null);
                return unit;
            default:
                // Reached for every kind other than 0 and 1, for example 2 or -1.
                er3 releasable = (er3) obj4;
                Throwable th3 = (Throwable) obj;
                Unit unit3 = (Unit) obj2;
                CoroutineContext coroutineContext3 = (CoroutineContext) obj3;
                releasable.d();
                return unit;
        }
    }

    /**
     * Always sets kind 1. The source argument is not stored.
     */
    public CallbackAdapter2(or2 lock, nr2 source) {
        this.kind = 1;
        this.target = lock;
    }
}

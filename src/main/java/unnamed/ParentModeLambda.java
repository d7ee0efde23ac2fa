/*
 * Coroutine bodies with two behaviours picked by type. Type 0 takes an int and reports whether it
 * is greater than zero. Any other type saves its parentMode to shared preferences under
 * parent_mode and clears protectedPass. invoke builds a fresh instance through create and runs
 * invokeSuspend on it, so invokeSuspend reads the parentMode that create copied.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ParentModeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;
    public int parentMode;

    /**
     * For types other than 1, value is the arity passed to SuspendLambda and parentMode stays 0
     * until it is set elsewhere.
     */
    public ParentModeLambda(int value, Continuation continuation, int type) {
        // Type 1 keeps the value as the parent mode and always has arity 2
        super(type == 1 ? 2 : value, continuation);
        this.type = type;
        if (type == 1) {
            this.parentMode = value;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0: {
                int intValue = ((Number) first).intValue();
                // Type 0 returns the Boolean from invokeSuspend directly, while other types
                // discard that result and return Unit.
                return ((ParentModeLambda) create(intValue, (Continuation) second)).invokeSuspend(unit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) first;
                ((ParentModeLambda) create(scope, (Continuation) second)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.type) {
            case 0: {
                // Arity 2 is passed here, and the int argument is stored afterwards because the
                // constructor only keeps value as parentMode for type 1.
                ParentModeLambda lambda = new ParentModeLambda(2, continuation, 0);
                lambda.parentMode = ((Number) value).intValue();
                return lambda;
            }
            default:
                return new ParentModeLambda(this.parentMode, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.type) {
            case 0: {
                int parentMode = this.parentMode;
                ResultKt.throwOnFailure(result);
                return parentMode > 0;
            }
            default: {
                ResultKt.throwOnFailure(result);
                SharedPreferences.Editor edit = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).edit();
                // The empty string replaces any stored protected password when the mode is
                // written; apply saves the changes asynchronously.
                edit.putString("protectedPass", "");
                edit.putInt("parent_mode", this.parentMode);
                edit.apply();
                return Unit.INSTANCE;
            }
        }
    }
}

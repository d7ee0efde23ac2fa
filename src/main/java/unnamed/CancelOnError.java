/*
 * Wraps a Retrofit Call as a one-argument callback that cancels the call whenever it is invoked,
 * ignoring the argument. Every kind value takes the same cancel path and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;

public final class CancelOnError implements Function1 {
    public final Call job;
    public final int kind;

    public CancelOnError(Call cancellable, int i) {
        this.kind = i;
        this.job = cancellable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit2 = Unit.INSTANCE;
        Call cancellable = this.job;
        switch (i) {
            case 0:
                cancellable.cancel();
                return unit2;
            case 1:
                cancellable.cancel();
                return unit2;
            default:
                cancellable.cancel();
                return unit2;
        }
    }
}

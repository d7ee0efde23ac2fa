package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnError implements Function1 {
    public final Cancellable job;
    public final int kind;

    public CancelOnError(Cancellable cancellable, int i) {
        this.kind = i;
        this.job = cancellable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit2 = Unit.INSTANCE;
        Cancellable cancellable = this.job;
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

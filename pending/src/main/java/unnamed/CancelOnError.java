package unnamed;

public final class CancelOnError implements SuspendFunction1 {
    public final Cancellable job;
    public final int kind;

    public CancelOnError(Cancellable cancellable, int i) {
        this.kind = i;
        this.job = cancellable;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit2 unit2 = Unit2.INSTANCE;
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

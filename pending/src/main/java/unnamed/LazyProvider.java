package unnamed;

public final class LazyProvider implements Task {
    public final int kind;
    public final LazyValue lazy;

    public LazyProvider(LazyValue lazy, int i) {
        this.kind = i;
        this.lazy = lazy;
    }


    @Override
    public Object get() {
        int i = kind;
        LazyValue lazyValue = this.lazy;
        switch (i) {
            case 0:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 1:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 2:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 3:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 4:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 5:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 6:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 7:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 8:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 9:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 10:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 11:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 12:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 13:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 14:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 15:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 16:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 17:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 18:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            case 19:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
            case 20:
                return ((BackStackEntry) lazyValue.getValue()).resolveFirst();
            default:
                return ((BackStackEntry) lazyValue.getValue()).resolveSecond();
        }
    }
}

/*
 * A Function0 that hands a view-model lazy the owner's factory, store or creation extras, chosen
 * by kind.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity-scoped view model lazy. Kinds come in threes: kind % 3 == 0 gives the
 * default factory, 1 the view model store, 2 the default creation extras of the owner.
 */
public final class ViewModelFactoryProvider implements Function0<Object> {
    public final ComponentActivity owner;
    public final int kind;

    public ViewModelFactoryProvider(ComponentActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 4 gives 4 % 3 = 1, the store, and kind 5 gives the extras. A negative kind yields a
        // negative remainder in Java, so -1 % 3 = -1 falls to default and returns the extras.
        switch (kind % 3) {
            case 0:
                return owner.getDefaultViewModelProviderFactory();
            case 1:
                return owner.getViewModelStore();
            default:
                return owner.getDefaultViewModelCreationExtras();
        }
    }
}

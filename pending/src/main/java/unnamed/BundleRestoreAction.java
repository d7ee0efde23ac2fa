package unnamed;

import android.os.Bundle;

public final class BundleRestoreAction implements SuspendFunction1 {
    public final Channel state;
    public final Bundle extras;
    public final NavBackStack handler;
    public final NavDestination launcher;

    public BundleRestoreAction(Channel state, NavBackStack handler, NavDestination launcher, Bundle extras) {
        this.state = state;
        this.handler = handler;
        this.launcher = launcher;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object argument) {
        BackStackEntry backStackEntry = (BackStackEntry) argument;
        this.state.value = true;
        this.handler.restore(this.launcher, this.extras, backStackEntry, EmptyList.INSTANCE);
        return Unit2.INSTANCE;
    }
}

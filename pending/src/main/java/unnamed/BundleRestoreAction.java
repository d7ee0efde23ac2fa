/*
 * A one-argument callback that, given a back stack entry, sets the shared channel's value to true
 * and then asks the navigation controller to restore the stored destination with the stored
 * extras, that entry and an empty list.
 */
package unnamed;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavDestination;

public final class BundleRestoreAction implements Function1 {
    public final Channel state;
    public final Bundle extras;
    public final NavController handler;
    public final NavDestination launcher;

    public BundleRestoreAction(Channel state, NavController handler, NavDestination launcher, Bundle extras) {
        this.state = state;
        this.handler = handler;
        this.launcher = launcher;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object argument) {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) argument;
        // The flag is set before the restore call, so anything reading it during the restore
        // already sees true.
        this.state.value = true;
        this.handler.restore(this.launcher, this.extras, backStackEntry, EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}

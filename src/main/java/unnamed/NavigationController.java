/*
 * addEntry takes the restore arguments but never uses them: every call throws an
 * IllegalStateException, and nothing is added to restored before the throw.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

/**
 * Back stack restore target of SearchResultsBuilder variant 0. Adding entries to a back stack is
 * private to androidx.navigation.NavController, which restores its own back stack.
 */
public final class NavigationController {
    public final void addEntry(NavDestination destination, Bundle args, NavBackStackEntry entry, List restored) {
        throw new IllegalStateException("NavigationController.addEntry: back stack restore is done by NavController itself");
    }
}

/*
 * The tag of the reselected item finds its host; kind is kept but not read here.
 */
package unnamed

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Selecting the current tab again pops that tab's navigation back to its start destination.
 * kind is the listener variant the caller names (6: bottom-navigation reselect).
 */
class NavigationReselectHandler(
    val graphIdToTagMap: SparseArray<String>,
    val kind: Int,
    val fragmentManager: FragmentManager
) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        val tag = graphIdToTagMap.get(item.itemId)
        // An unknown item, or a fragment that is not a NavHostFragment, ends the call quietly.
        val selectedFragment = fragmentManager.findFragmentByTag(tag) as? NavHostFragment ?: return
        val navController = selectedFragment.navController
        // Passing false keeps the start destination itself and removes only what sits above it.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}

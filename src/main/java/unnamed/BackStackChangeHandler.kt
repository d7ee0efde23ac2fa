/*
 * Keeps the bottom navigation and the selected navigation controller consistent after every change
 * to the fragment back stack. The two Ref cells are shared with whoever built this listener, so
 * each call reads their current contents rather than the values at construction.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * When back pops the other tab's entry off the fragment back stack, the bottom navigation returns
 * to the first tab; a selected controller left without a destination is reset to its graph.
 */
class BackStackChangeHandler(
    val isOnFirstFragment: Ref.BooleanRef,
    val fragmentManager: FragmentManager,
    val firstFragmentTag: String?,
    val bottomNav: BottomNavigationView,
    val firstFragmentGraphId: Ref.IntRef,
    val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element && !isOnBackStack(firstFragmentTag)) {
            bottomNav.selectedItemId = firstFragmentGraphId.element
        }
        val controller = selectedNavController.value ?: return
        // Navigating to the graph's own id starts the controller at that graph's start
        // destination.
        if (controller.currentDestination == null) {
            controller.navigate(controller.graph.id)
        }
    }

    private fun isOnBackStack(backStackName: String?): Boolean {
        // This is a linear scan by entry name, and a null tag matches an entry that has no name.
        for (index in 0 until fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(index).name == backStackName) {
                return true
            }
        }
        return false
    }
}

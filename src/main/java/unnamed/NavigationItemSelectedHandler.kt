/*
 * Runs each time a bottom tab is picked. It shares three refs and a LiveData with its caller and
 * updates them only after the fragment work is done. Returning false tells the view not to select
 * the item.
 */
package unnamed

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

/**
 * Switches the bottom-navigation tab: the first tab's host stays at the bottom of the back stack,
 * any other selected tab is attached above it (as a back-stack entry named after the first tab) and
 * every other host is detached. The shared refs carry the selected tag to the back-stack handler.
 */
class NavigationItemSelectedHandler(
    val fragmentManager: FragmentManager,
    val graphIdToTagMap: SparseArray<String>,
    val selectedItemTag: Ref.ObjectRef<String?>,
    val firstFragmentTag: String?,
    val isOnFirstFragment: Ref.BooleanRef,
    val selectedNavController: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // After the state is saved a commit would throw, so the pick is refused and the item stays
        // unselected.
        if (fragmentManager.isStateSaved) {
            return false
        }
        val newlySelectedItemTag = graphIdToTagMap.get(item.itemId)
        if (selectedItemTag.element == newlySelectedItemTag) {
            return false
        }
        // Popping inclusively to the first tab's entry removes any tab attached before, so the
        // first tab is on top again before the new one is added.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        // Picking the first tab needs no transaction, because the pop above has already brought it
        // back.
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            for (i in 0 until graphIdToTagMap.size()) {
                val tag = graphIdToTagMap.valueAt(i)
                if (tag != newlySelectedItemTag) {
                    fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                }
            }
            // Naming the entry after the first tab lets the next pick pop it back.
            transaction.addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag.element = newlySelectedItemTag
        isOnFirstFragment.element = newlySelectedItemTag == firstFragmentTag
        selectedNavController.value = selectedFragment.navController
        return true
    }
}

/*
 * Keeps a bottom navigation bar's selected item in step with a back stack and then checks the
 * NavController held in navigationState. On each back-stack change, unless skipSync.element is
 * true, it scans the stack for an entry whose i field equals destinationName. If no entry matches,
 * it selects the item id selectedItemId.r. The controller check runs whether or not the scan was
 * skipped.
 */
package unnamed;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.navigation.NavController;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BottomNavSyncListener implements OnBackStackChangedListener {
    public final o91 backStack;
    public final BottomNavigationView bottomNav;
    public final ng3 selectedItemId;
    public final String destinationName;
    /**
     * Shared mutable flag. While its element is true, only the destination search is skipped.
     */
    public final Ref.BooleanRef skipSync;
    public final MutableLiveData navigationState;

    public BottomNavSyncListener(Ref.BooleanRef skipSync, o91 backStack, String destinationName, BottomNavigationView bottomNavigationView, ng3 selectedItemId, MutableLiveData navigationState) {
        this.skipSync = skipSync;
        this.backStack = backStack;
        this.destinationName = destinationName;
        this.bottomNav = bottomNavigationView;
        this.selectedItemId = selectedItemId;
        this.navigationState = navigationState;
    }

    @Override
    public final void onBackStackChanged() {
        int size;
        if (!this.skipSync.element) {
            String str = this.destinationName;
            o91 manager = this.backStack;
            // The optional entry h counts as one slot past the end of list d. For example, three
            // entries in d plus a non-null h gives a size of 4, and index 3 then reads h.
            if (manager.h != null) {
                size = manager.d.size() + 1;
            } else {
                size = manager.d.size();
            }
            int i = 0;
            while (true) {
                if (i < size) {
                    // Index d.size() is only valid when h exists, so reaching it without h throws
                    // rather than reading past the list.
                    if (i == manager.d.size() && manager.h == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    if (Intrinsics.areEqual(((zl) ((i != manager.d.size() || manager.h == null) ? manager.d.get(i) : manager.h)).i, str)) {
                        break;
                    }
                    i++;
                } else {
                    // Reached only after every entry has been compared and none matched.
                    this.bottomNav.setSelectedItemId(this.selectedItemId.r);
                    break;
                }
            }
        }
        // Reset to the start destination when the current destination is gone
        NavController controller = (NavController) this.navigationState.getValue();
        if (controller != null) {
            ts2 state = controller.b;
            if (state.f() == null) {
                // Runs only when the controller reports no current destination through f().
                controller.c(state.g().s.b, null, null);
            }
        }
    }
}

/*
 * Holds ViewModelStore instances keyed by string, clears all of them when this ViewModel is
 * cleared, and lists their keys in toString.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavViewModel extends ViewModel {
    /**
     * Insertion-ordered, so toString lists keys in the order they were added.
     */
    public final LinkedHashMap stores = new LinkedHashMap();

    /**
     * Clears each store's view models before emptying the map.
     */
    @Override
    public final void onCleared() {
        LinkedHashMap linkedHashMap = this.stores;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStore) it.next()).clear();
        }
        linkedHashMap.clear();
    }

    /**
     * Example output: NavControllerViewModel{1b2c3d} ViewModelStores (a, b), where the hex part is
     * the identity hash.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NavControllerViewModel{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append("} ViewModelStores (");
        LinkedHashMap linkedHashMap = this.stores;
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            builder.append((String) it.next());
            if (it.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append(')');
        return builder.toString();
    }
}

/*
 * Keeps an item list whose initial capacity depends on the variant, and finds the Lifecycle behind
 * a Context by unwrapping ContextWrapper layers.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class OwnerResolver {
    public final ArrayList items;

    public OwnerResolver(int variant) {
        // Variant 1 uses the default capacity; any other value starts at 5.
        switch (variant) {
            case 1:
                items = new ArrayList();
                break;
            default:
                items = new ArrayList(5);
                break;
        }
    }

    public static final Lifecycle findStoreOwner(Context context) {
        if (context instanceof LifecycleOwner) {
            return ((LifecycleOwner) context).getLifecycle();
        }
        // Unwrap context wrappers until a lifecycle owner is found
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            baseContext.getClass();
            return findStoreOwner(baseContext);
        }
        // A context that is neither a lifecycle owner nor a wrapper ends the search with null.
        return null;
    }
}

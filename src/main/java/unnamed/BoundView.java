/*
 * getValue casts the holder to ViewBindingHolder, searches that holder's view for the id and keeps
 * the result. A missing id throws IllegalStateException naming the id and the property.
 */
package unnamed;

import android.view.View;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * A view of an Epoxy holder, looked up by id in the holder's item view the first time it is read
 * and kept from then on.
 */
public final class BoundView implements ReadOnlyProperty<Object, Object> {
    private final int id;
    private View view;

    public BoundView(int id) {
        this.id = id;
    }

    @Override
    public Object getValue(Object holder, KProperty<?> property) {
        // The cache belongs to this delegate instance. After the first hit, the same View comes
        // back even if the holder's view changes later.
        if (view == null) {
            View found = ((ViewBindingHolder) holder).view.findViewById(id);
            if (found == null) {
                throw new IllegalStateException("View ID " + id + " for '" + property.getName() + "' not found.");
            }
            view = found;
        }
        return view;
    }
}

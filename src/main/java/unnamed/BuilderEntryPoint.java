/*
 * Combines the two Hilt entry-point interfaces with GeneratedComponent into one type. A default
 * method answers the fragment get-context flag query.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/** Hilt entry points of the singleton component (AppComponent): Hilt's ActivityRetainedComponentManager
 * asks it for the retained component builder, Hilt fragments ask it for the get-context flag (no
 * module sets it, so the set is empty), and Hilt's entry points accept only a GeneratedComponent. */
public interface BuilderEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    @Override
    default Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet returns a shared unmodifiable set, so callers get no entries and
        // cannot add any.
        return Collections.emptySet();
    }
}

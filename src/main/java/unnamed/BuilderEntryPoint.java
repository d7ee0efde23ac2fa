package unnamed;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/** Hilt entry point of the singleton component (AppComponent) for building its child components: Hilt's
 * ActivityRetainedComponentManager asks it for the retained component builder. */
public interface BuilderEntryPoint extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
}

/*
 * Works as a Hilt ComponentSupplier chosen by kind, and through its second constructor also as a
 * holder of a GestureDetector. get() builds an AppComponent around an ApplicationContextModule of
 * owner, so owner must then be a Context.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Shared class of several small roles, told apart by kind. Kind 26 supplies the Application's
 * component: it builds the app's provider graph for the application context it was given.
 */
public class ViewHolderModel implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public ViewHolderModel(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        // Only kind 26 yields a component, and each call builds a new one. Any other kind,
        // including the -1 that the detector constructor sets, throws IllegalStateException.
        switch (kind) {
            case 26:
                return new AppComponent(new ApplicationContextModule((Context) owner));
            default:
                throw new IllegalStateException("No component for kind " + kind);
        }
    }

    /** The player view's tap detector (an android.view.GestureDetector) when built for a player view. */
    public Object gestureDetector;

    public ViewHolderModel(Context context, android.view.GestureDetector.OnGestureListener listener) {
        this(-1, context);
        this.gestureDetector = new android.view.GestureDetector(context, listener);
    }
}

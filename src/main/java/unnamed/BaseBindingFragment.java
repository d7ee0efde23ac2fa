/*
 * Separates the view side of a screen from the fragment that hosts it. Every lifecycle-owner and
 * navigation lookup goes through getHost, so these work only while the controller has a host
 * fragment. The lifecycle methods are empty hooks for subclasses, and this base never reads or
 * writes binding or presenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Base of the screen controllers that a BindingFragment creates: it builds the screen's views,
 * keeps their binding and presenter, and follows the fragment's lifecycle.
 */
public abstract class BaseBindingFragment {
    /** Layout that the default onCreateView inflates; 0 when the controller builds its views itself. */
    public final int layoutId;
    /** The binding of the views of the screen, set when they are created and cleared when they are destroyed. */
    public Object binding;
    /** The presenter of the screen, if it has one. */
    public Object presenter;

    public BaseBindingFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    /** The fragment that shows this screen. */
    public abstract Fragment getHost();

    /** The lifecycle owner of the views of the screen; valid while they exist. */
    public LifecycleOwner getViewOwner() {
        // Calling this before the host's view exists, or after it is destroyed, throws
        // IllegalStateException from the fragment.
        return getHost().getViewLifecycleOwner();
    }

    /** The navigation controller of the host fragment. */
    public NavController getNavigationHost() {
        // findNavController throws IllegalStateException when the host is not inside a navigation
        // host.
        return NavHostFragment.findNavController(getHost());
    }

    /** getViewOwner, under the name the search screen reads it by. */
    public LifecycleOwner getLifecycleOwner() {
        return getViewOwner();
    }

    /** getViewOwner, under the name the sign-in screen reads it by. */
    public LifecycleOwner getViewLifecycleOwner() {
        return getViewOwner();
    }

    /** getNavigationHost, under the name the sign-in screen reads it by. */
    public NavController getNavController() {
        return getNavigationHost();
    }

    /** Creates the views of the screen. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself. A zero layout yields null, so a controller without a layout must override this
        // method.
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    /** Called once the views of the screen exist. */
    public void onViewCreated(View view) {
    }

    /** Called when the views of the screen are destroyed. */
    public void onDestroyView() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}

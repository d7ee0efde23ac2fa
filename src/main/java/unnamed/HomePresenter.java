/*
 * Ties one fragment's home-layout binding to a listener: bind keeps the binding and the state and
 * wires pull-to-refresh, refresh passes the request to the listener, and destroy unwires the view
 * and drops both. restore only stores the saved bundle. A later bind after destroy wires a new
 * binding in the same way.
 */
package unnamed;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

/**
 * Presenter of the screens built on the home layout (FragmentHomeBinding): it keeps the bound
 * views while they exist and turns a pull on the list into a refresh of the screen.
 */
public class HomePresenter {
    /** The companion object that callers read before building a presenter. */
    public static final Object DEFAULT = new Object();
    /** The companion object, under the other names callers read it by. */
    public static final Object defaults = DEFAULT;
    /**
     * All three static names refer to one object, so any two of them are identical.
     */
    public static final Object Companion = DEFAULT;

    public final Fragment fragment;
    /** The screen controller told about layout changes of its host. */
    public final OptionsChangeListener host;
    /** The screen controller told about refreshes and state updates. */
    public final StateListener listener;
    public final Object stateHolder;
    public final int spanCount;
    /** Height of the header in pixels. */
    public int headerHeight;
    /** The state the screen was saved with, kept until the views are bound. */
    public Bundle savedState;
    public FragmentHomeBinding binding;
    /** The screen's state that the views show. */
    public Object state;

    public HomePresenter(Fragment fragment, OptionsChangeListener host, StateListener listener, Object stateHolder, int spanCount) {
        this.fragment = fragment;
        this.host = host;
        this.listener = listener;
        this.stateHolder = stateHolder;
        this.spanCount = spanCount;
    }

    /**
     * Only stores the bundle, replacing any earlier one; null is kept as given.
     */
    public final void restore(Bundle savedState) {
        this.savedState = savedState;
    }

    /**
     * Same as restore under another name.
     */
    public final void restoreState(Bundle savedState) {
        restore(savedState);
    }

    /** Binds the views of the screen; pulling the list down refreshes it. */
    public void bind(FragmentHomeBinding binding, Object state) {
        this.binding = binding;
        this.state = state;
        // A pull always reports manual = true to the listener.
        binding.refreshLayout.setOnRefreshListener(() -> refresh(true));
    }

    /** Asks the screen to reload; {@code manual} tells whether the user asked for it. */
    public void refresh(boolean manual) {
        // Passes the call straight through; the presenter keeps no refreshing state of its own.
        listener.onStateChanged(manual);
    }

    /** Releases the views when the screen's views are destroyed. */
    public void destroy() {
        FragmentHomeBinding binding = this.binding;
        if (binding != null) {
            // With the listener removed, the layout no longer calls back into this presenter if
            // the view outlives the screen.
            binding.refreshLayout.setOnRefreshListener(null);
        }
        // Once the binding is null, a second destroy does nothing further.
        this.binding = null;
        this.state = null;
    }
}

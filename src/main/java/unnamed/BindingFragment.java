/*
 * A fragment base that hands view creation and lifecycle callbacks to a delegate made by
 * createBinding. It also registers a back-press callback tied to the view's lifecycle. When the
 * view is destroyed it destroys the presenter and tears down async Epoxy controllers in recycler
 * views directly under the root. It then drops its references. The default createBinding returns
 * null, and then no view is made and every forwarded callback does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.evrodor.kartinatv.base.binding.list.EpoxyAsyncController;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import com.airbnb.epoxy.EpoxyController;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;

public abstract class BindingFragment extends Fragment {
    /**
     * Null before onCreateView, after onDestroyView, or when createBinding returns null; every
     * callback checks it first.
     */
    public BaseBindingFragment binding;
    /**
     * -1 means unset, and getToolbarId then falls back to ButtonText.defaultId.
     */
    public int toolbarId = -1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = createBinding();
        FragmentActivity hostActivity = requireActivity();
        OnBackPressedDispatcher logger = hostActivity.getOnBackPressedDispatcher();
        logger.getClass();
        LifecycleOwner owner = getViewLifecycleOwner();
        // The callback is registered with the view's lifecycle owner, so the dispatcher removes it
        // when the view is destroyed. It is registered even when no binding was made.
        OnBackPressedCallback launcherCallback = new LauncherCallback(true, new BackPressAction(this, hostActivity));
        logger.addCallback(owner, launcherCallback);
        BaseBindingFragment baseBindingFragment = this.binding;
        if (baseBindingFragment != null) {
            LayoutInflater hostInflater = hostActivity.getLayoutInflater();
            // The activity's inflater is used here, not the one passed to this method.
            return baseBindingFragment.onCreateView(hostInflater, viewGroup, bundle);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseBindingFragment baseBindingFragment = this.binding;
        if (baseBindingFragment != null) {
            baseBindingFragment.onDestroyView();
            HomePresenter homePresenter = (HomePresenter) baseBindingFragment.presenter;
            if (homePresenter != null) {
                homePresenter.destroy();
            }
            RootViewProvider rootViewProvider = (RootViewProvider) baseBindingFragment.binding;
            View root = rootViewProvider != null ? rootViewProvider.getRoot() : null;
            ViewGroup viewGroup = root instanceof ViewGroup ? (ViewGroup) root : null;
            if (viewGroup != null) {
                // Only direct children of the root are checked, so recycler views nested deeper
                // keep their controllers.
                for (int index = 0; index < viewGroup.getChildCount(); index++) {
                    View next = viewGroup.getChildAt(index);
                    if (next == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    if (next instanceof DimensionRecyclerView) {
                        EpoxyController modelController = ((DimensionRecyclerView) next).epoxyController;
                        EpoxyAsyncController epoxyAsyncController = modelController instanceof EpoxyAsyncController ? (EpoxyAsyncController) modelController : null;
                        if (epoxyAsyncController != null) {
                            epoxyAsyncController.onDestroyView();
                        }
                    }
                }
            }
            // The delegate's view binding and presenter are cleared after teardown so that no
            // released view or presenter is reached through them.
            baseBindingFragment.binding = null;
            baseBindingFragment.presenter = null;
        }
        this.binding = null;
    }

    @Override
    public void onPause() {
        // As in the other lifecycle methods, super runs first and the call is forwarded only while
        // a delegate exists.
        super.onPause();
        BaseBindingFragment baseBindingFragment = this.binding;
        if (baseBindingFragment != null) {
            baseBindingFragment.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseBindingFragment baseBindingFragment = this.binding;
        if (baseBindingFragment != null) {
            baseBindingFragment.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Only the toolbar id is written, under the key "toolbar", and super.onSaveInstanceState
        // is not called.
        bundle.putInt("toolbar", getToolbarId());
    }

    @Override
    public final void onStart() {
        super.onStart();
        BaseBindingFragment baseBindingFragment = this.binding;
        if (baseBindingFragment != null) {
            baseBindingFragment.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        BaseBindingFragment baseBindingFragment = this.binding;
        if (baseBindingFragment != null) {
            baseBindingFragment.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        BaseBindingFragment baseBindingFragment = this.binding;
        if (baseBindingFragment != null) {
            // The delegate gets the view but not the saved-state bundle.
            baseBindingFragment.onViewCreated(view);
        }
    }

    /**
     * Subclasses override this to supply the delegate; onCreateView calls it each time a view is
     * created.
     */
    public BaseBindingFragment createBinding() {
        return null;
    }

    public final int getToolbarId() {
        Integer num;
        int i = this.toolbarId;
        // Any value 0 or above is returned as is, so 0 is a valid id; -1 or below gives
        // ButtonText.defaultId.
        if (i > -1) {
            num = Integer.valueOf(i);
        } else {
            num = null;
        }
        return num != null ? num.intValue() : ButtonText.defaultId;
    }

    /** The top system-bar inset in pixels, as the last view that received insets recorded it; 0 before any. */
    public final int getTopInset() {
        kotlin.Pair<Integer, Integer> insets = ButtonText.insets;
        return insets != null ? insets.getFirst() : 0;
    }

    /** The activity this fragment is attached to, or null when it is not attached. */
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The activity this fragment is attached to; throws IllegalStateException when it is not attached. */
    public final FragmentActivity requireHostActivity() {
        return requireActivity();
    }

    public final void resetToolbar() {
        // This sends a back press through the activity's dispatcher, which runs the most recently
        // added enabled callback, such as the one registered in onCreateView. It throws
        // IllegalStateException when the fragment is not attached.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** The header's back button: the same back step as {@link #resetToolbar()}. */
    public final void navigateBack() {
        resetToolbar();
    }

    /** The host activity, or null while the fragment is not attached (the downloads and share screens read it so). */
    public final FragmentActivity getActivityRef() {
        return getActivity();
    }
}

/*
 * Drives the downloads screen for a host DownloadsFragment: it inflates the home layout, sets up
 * the toolbar and a grid whose column count is fixed at construction, and rebuilds the list when
 * view model state changes. onCreateView must run first, since it creates the presenter and the
 * binding that getBinding casts. onViewCreated then binds the presenter to the loading flow,
 * starts a refresh and launches four lifecycle-scoped collectors over selection mode, downloads,
 * selected items and events. Refreshes run on the view model's IO dispatcher, and onUpdate hands
 * the current download list to an Epoxy controller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Set;

import tv.torrovo.downloads.DownloadsFragment;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class DownloadsAdapter extends BaseBindingFragment implements OptionsChangeListener, StateListener {
    public final DownloadsFragment fragment;
    public final DownloadListViewModel viewModel;
    public final CollectionViewModel collectionViewModel;
    public final boolean embedded;
    /**
     * Shared by the presenter and the GridLayoutManager: 2 when useTwoColumns holds, else 3 when
     * useThreeColumns holds, else 1, so two columns wins when both hold.
     */
    public final int spanCount;
    /**
     * Read once from preferences and 0 when the key is absent.
     */
    public final long expirationFallback;

    public DownloadsAdapter(DownloadsFragment fragment, DownloadListViewModel viewModel, CollectionViewModel collectionViewModel, boolean embedded, SharedPreferences preferences) {
        super(0);
        // Throws NullPointerException on null preferences before any field is assigned.
        preferences.getClass();
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.collectionViewModel = collectionViewModel;
        this.embedded = embedded;
        this.spanCount = NavArgsBundleFactory.useTwoColumns() ? 2 : NavArgsBundleFactory.useThreeColumns() ? 3 : 1;
        this.expirationFallback = preferences.getLong("download_expiration_time_fallback", 0);
    }

    public final FragmentHomeBinding getBinding() {
        // Valid only after onCreateView assigns the binding; before that the value is null and
        // getClass throws.
        RootViewProvider current = (RootViewProvider) this.binding;
        current.getClass();
        return (FragmentHomeBinding) current;
    }

    @Override
    public final void onStateChanged(boolean z) {
        DownloadListViewModel model = this.viewModel;
        // The boolean argument is ignored; each call launches refresh on the IO dispatcher in the
        // view model's own scope, not the view's.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatchers.io, CoroutineStart.DEFAULT, (scope, continuation) -> { model.refresh(); return kotlin.Unit.INSTANCE; });
    }

    @Override
    public final void onUpdate() {
        DownloadListViewModel model = this.viewModel;
        // Nothing is rebuilt while the index is still being read.
        if (model.loading.getValue()) return;
        boolean booleanValue = (Boolean) model.selectionMode.getValue();
        Set set = (Set) model.selectedItems.getValue();
        // The toolbar action icon is VISIBLE (0) only for a non-empty list and GONE (8) otherwise,
        // and each update installs a fresh DownloadsModelBuilder over the whole list.
        List list = (List) model.downloads.getValue();
        ((AppCompatImageView) getBinding().toolbar.actionView).setVisibility(!list.isEmpty() ? 0 : 8);
        UiUtils.setupEpoxyController(getBinding().recycler, new DownloadsModelBuilder(list, this));
    }

    @Override
    public final void updateLayout(int i) {
        // Padding uses the smallest-width test (at least 600dp) and the caller's inset; onUpdate
        // then rebuilds the list.
        UiUtils.INSTANCE.setListPadding(getBinding().recycler, Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600, i);
        onUpdate();
    }

    @Override
    public final BindingFragment getHost() {
        return this.fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Object presenterCompanion = HomePresenter.Companion;
        // The presenter receives this object in two argument positions, plus
        // ReferrerDispatcher(29) and the column count.
        ReferrerDispatcher by = new ReferrerDispatcher(29);
        int columns = this.spanCount;
        DownloadsFragment fragment = this.fragment;
        HomePresenter presenter = new HomePresenter(fragment, this, this, by, columns);
        this.presenter = presenter;
        // Saved state goes into the presenter before the binding is inflated.
        presenter.restoreState(bundle);
        binding = FragmentHomeBinding.inflate(inflater, group);
        // When embedded, the title gets a start margin of the same dimension that is later used as
        // the action icon's end margin.
        if (this.embedded) {
            ViewGroup.LayoutParams layoutParams = ((AppCompatTextView) getBinding().toolbar.title).getLayoutParams();
            layoutParams.getClass();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            params.setMarginStart(fragment.getResources().getDimensionPixelSize(2131165289));
            ((AppCompatTextView) getBinding().toolbar.title).setLayoutParams(params);
        }
        ((AppCompatTextView) getBinding().toolbar.title).setText(fragment.getString(2132017307));
        ((AppCompatTextView) getBinding().toolbar.title).setVisibility(0);
        ViewGroup.LayoutParams filterParams = ((AppCompatImageView) getBinding().toolbar.actionView).getLayoutParams();
        filterParams.getClass();
        ((ViewGroup.MarginLayoutParams) filterParams).setMarginEnd(fragment.getResources().getDimensionPixelSize(2131165289));
        ((AppCompatImageView) getBinding().toolbar.actionView).setBackgroundResource(2131231125);
        // Initial padding uses the top inset; updateLayout later reapplies padding with a value
        // supplied by its caller.
        UiUtils.INSTANCE.setListPadding(getBinding().recycler, Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600, UiUtils.INSTANCE.getTopInset());
        DimensionRecyclerView recycler = getBinding().recycler;
        Object layoutManagerInit = GridLayoutManager.class;
        Context context = fragment.requireContext();
        int gridColumns = this.spanCount;
        // The grid's column count matches the one given to the presenter, since both come from
        // spanCount.
        recycler.setLayoutManager(new GridLayoutManager(context, gridColumns));
        SwipeRefreshLayout root = getBinding().refreshLayout;
        root.getClass();
        // The swipe-refresh layout is the root view handed back to the fragment.
        return root;
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        HomePresenter presenter = (HomePresenter) this.presenter;
        presenter.getClass();
        FragmentHomeBinding homeBinding = getBinding();
        DownloadListViewModel model = this.viewModel;
        // The presenter observes model.loading, the same flow that makes onUpdate skip rebuilding.
        presenter.bind(homeBinding, model.loading);
        // Starts a refresh as soon as the view exists, before any collector has been launched.
        onStateChanged(false);
        StateFlow selectionMode = model.selectionMode;
        LifecycleOwner owner = getViewOwner();
        owner.getLifecycle();
        // Each collector runs in the view owner's lifecycle scope, so it is cancelled along with
        // the view; each flow gets its own index from 0 to 3.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner, selectionMode, null, this, 0));
        StateFlow downloads = model.downloads;
        LifecycleOwner owner2 = getViewOwner();
        owner2.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner2.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner2, downloads, null, this, 1));
        StateFlow selectedItems = model.selectedItems;
        LifecycleOwner owner3 = getViewOwner();
        owner3.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner3.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner3, selectedItems, null, this, 2));
        StateFlow events = model.events;
        LifecycleOwner owner4 = getViewOwner();
        owner4.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner4.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner4, events, null, this, 3));
        // Embedded screens hide the back button.
        if (this.embedded) {
            ((AppCompatImageView) getBinding().toolbar.backButton).setVisibility(8);
        }
    }
}

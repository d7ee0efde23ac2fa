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
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Downloads screen built on the home layout. It wires a HomePresenter, the grid, the toolbar and
 * four model flows.
 */
public final class DownloadsAdapter extends BaseBindingFragment implements OptionsChangeListener, StateListener {
    public final DownloadsFragment fragment;
    public final DownloadsViewModel viewModel;
    public final CollectionViewModel collectionViewModel;
    public final boolean embedded;
    public final int spanCount;
    public final long expirationFallback;

    public DownloadsAdapter(DownloadsFragment fragment, DownloadsViewModel viewModel, CollectionViewModel collectionViewModel, boolean embedded, SharedPreferences preferences) {
        super(0);
        preferences.getClass();
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.collectionViewModel = collectionViewModel;
        this.embedded = embedded;
        // The two-column check wins when both checks hold. With neither, the grid has one column.
        this.spanCount = NavArgsBundleFactory.useTwoColumns() ? 2 : NavArgsBundleFactory.useThreeColumns() ? 3 : 1;
        // Read once at construction, defaulting to 0, and kept in a final field.
        this.expirationFallback = preferences.getLong("download_expiration_time_fallback", 0);
    }

    public final FragmentHomeBinding getBinding() {
        rt4 current = (rt4) this.binding;
        // Throws NullPointerException while binding is null, which it is until onCreateView
        // assigns it.
        current.getClass();
        return (FragmentHomeBinding) current;
    }

    @Override
    public final void onStateChanged(boolean z) {
        BaseDownloadsViewModel model = this.viewModel;
        // The state change runs on the io dispatcher in the model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatchers.io, CoroutineStart.DEFAULT, new cn(model, z, null));
    }

    @Override
    public final void onUpdate() {
        DownloadsViewModel model = this.viewModel;
        // Nothing is rebuilt when hasLoadedContent reports true for the load state.
        if (UiUtils.hasLoadedContent(model.loadState)) return;
        boolean booleanValue = (Boolean) model.selectionMode.r.getValue();
        Set set = (Set) model.selectedItems.r.getValue();
        List list = (List) model.downloads.r.getValue();
        ((AppCompatImageView) getBinding().toolbar.ivFilter).setVisibility(!list.isEmpty() ? 0 : 8);
        UiUtils.setupEpoxyController(getBinding().recyclerView, new tq0(list, this, booleanValue, set, 1));
    }

    @Override
    public final void updateLayout(int i) {
        // Tablet layout applies when the system configuration's smallest width is at least 600dp.
        UiUtils.configureGrid(getBinding().recyclerView, Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600, i);
        onUpdate();
    }

    @Override
    public final BindingFragment getHost() {
        return this.fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Object presenterCompanion = HomePresenter.Companion;
        by0 by = new by0(29);
        int columns = this.spanCount;
        DownloadsFragment fragment = this.fragment;
        // The presenter is created and its state restored before the binding is inflated.
        HomePresenter presenter = new HomePresenter(fragment, this, this, by, columns);
        controller = presenter;
        presenter.restoreState(bundle);
        binding = FragmentHomeBinding.inflate(inflater, group);
        // In embedded mode the title start margin uses the same dimension as the filter's end
        // margin. The back button is hidden in onViewCreated.
        if (this.embedded) {
            ViewGroup.LayoutParams layoutParams = ((AppCompatTextView) getBinding().toolbar.tvTitle).getLayoutParams();
            layoutParams.getClass();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            params.setMarginStart(fragment.o().getDimensionPixelSize(2131165289));
            ((AppCompatTextView) getBinding().toolbar.tvTitle).setLayoutParams(params);
        }
        ((AppCompatTextView) getBinding().toolbar.tvTitle).setText(fragment.p(2132017307));
        ((AppCompatTextView) getBinding().toolbar.tvTitle).setVisibility(0);
        ViewGroup.LayoutParams filterParams = ((AppCompatImageView) getBinding().toolbar.ivFilter).getLayoutParams();
        filterParams.getClass();
        ((ViewGroup.MarginLayoutParams) filterParams).setMarginEnd(fragment.o().getDimensionPixelSize(2131165289));
        ((AppCompatImageView) getBinding().toolbar.ivFilter).setBackgroundResource(2131231125);
        UiUtils.configureGrid(getBinding().recyclerView, Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600, fragment.V());
        cy0 recycler = getBinding().recyclerView;
        Object layoutManagerInit = GridLayoutManager.P;
        Context context = fragment.l();
        int gridColumns = this.spanCount;
        // The grid gets spanCount columns, the same count passed to the presenter.
        recycler.setLayoutManager(new GridLayoutManager(context, gridColumns));
        SwipeRefreshLayout root = getBinding().rootLayout;
        root.getClass();
        return root;
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        HomePresenter presenter = (HomePresenter) this.controller;
        presenter.getClass();
        FragmentHomeBinding homeBinding = getBinding();
        DownloadsViewModel model = this.viewModel;
        // The presenter is bound before the initial load and before the collectors start.
        presenter.bind(homeBinding, model.loadState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatchers.io, CoroutineStart.DEFAULT, new y2(model, null, 7));
        ((AppCompatImageView) getBinding().toolbar.ivFilter).setOnClickListener(new dr0(this, 0));
        ((MaterialButton) getBinding().emptyState.btnAction).setOnClickListener(new dr0(this, 1));
        StateFlow selectionMode = model.selectionMode;
        LifecycleOwner owner = getViewOwner();
        owner.getLifecycle();
        // Four collectors run in the view owner's scope, each after owner.e(). The last gr0
        // argument (0 to 3) picks the handler for selection mode, downloads, selected items and
        // events.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new gr0(owner, selectionMode, null, this, 0));
        StateFlow downloads = model.downloads;
        LifecycleOwner owner2 = getViewOwner();
        owner2.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner2.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new gr0(owner2, downloads, null, this, 1));
        StateFlow selectedItems = model.selectedItems;
        LifecycleOwner owner3 = getViewOwner();
        owner3.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner3.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new gr0(owner3, selectedItems, null, this, 2));
        StateFlow events = model.events;
        LifecycleOwner owner4 = getViewOwner();
        owner4.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner4.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new gr0(owner4, events, null, this, 3));
        if (this.embedded) {
            ((AppCompatImageView) getBinding().toolbar.ivBack).setVisibility(8);
        }
    }
}

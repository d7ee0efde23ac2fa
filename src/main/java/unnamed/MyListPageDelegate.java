/*
 * Drives the my-list page inside MyListFragment. onCreateView makes a HomePresenter and inflates
 * the binding. onViewCreated fills in the header title and tabs, sets the grid layout and starts
 * collecting the channels flow, and onUpdate rebuilds the Epoxy content from the current channel
 * list. The first tab uses a narrow grid and other tabs a wide one; padding changes per tab, and
 * the header height or window inset sets the top padding. Tab changes reach the view model through
 * onStateChanged. onCreateView must run before any method that reads the binding.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.menu.fragment.MyListFragment;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyListPageDelegate extends BaseBindingFragment implements OptionsChangeListener, StateListener {

    public final MyListFragment fragment;
    public final CollectionViewModel host;
    public final MyListViewModel viewModel;
    public final PlayerViewModel eventBus;

    public final int wideSpanCount;
    public final int spanCount;
    public final GridLayoutManager defaultLayoutManager;
    public final GridLayoutManager wideLayoutManager;

    public final DelegateCallback stateCallback;
    public final MyListTabListener tabSelectedListener;


    public MyListPageDelegate(MyListFragment fragment, CollectionViewModel host,
                              MyListViewModel viewModel, PlayerViewModel eventBus) {
        super(0);
        this.fragment = fragment;
        this.host = host;
        this.viewModel = viewModel;
        this.eventBus = eventBus;
        boolean isTablet = NavArgsBundleFactory.isTablet();
        int columns = 3;
        // The wide grid has 5 columns on tablets, 7 on large screens and 3 otherwise; the default
        // grid below gives 2, 3 and 1 for the same cases.
        this.wideSpanCount = isTablet ? 5 : (NavArgsBundleFactory.isLargeScreen() ? 7 : 3);
        if (NavArgsBundleFactory.isTablet()) {
            columns = 2;
        } else if (!NavArgsBundleFactory.isLargeScreen()) {
            columns = 1;
        }
        this.spanCount = columns;
        // Both layout managers are made once here and swapped by updateLayoutForTabs rather than
        // recreated.
        this.defaultLayoutManager = new GridLayoutManager(fragment.getContext(), this.spanCount);
        this.wideLayoutManager = new GridLayoutManager(fragment.getContext(), wideSpanCount);
        this.stateCallback = new DelegateCallback(2, this);
        this.tabSelectedListener = new MyListTabListener(0, this);
    }

    public final FragmentHomeBinding getBinding() {
        RootViewProvider binding = (RootViewProvider) this.binding;
        // Throws a NullPointerException if called before onCreateView has set the binding.
        binding.getClass();
        return (FragmentHomeBinding) binding;
    }

    @Override
    public final BindingFragment getHost() {
        return this.fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object presenterDefaults = HomePresenter.DEFAULT;
        ReferrerDispatcher dispatcher = new ReferrerDispatcher(29);
        MyListFragment fragment = this.fragment;
        HomePresenter presenter = new HomePresenter(fragment, this, this, dispatcher, 1);
        this.presenter = presenter;
        // Saved presenter state is restored before the binding is inflated.
        presenter.restoreState(savedInstanceState);
        this.binding = FragmentHomeBinding.inflate(inflater, container);
        SwipeRefreshLayout refreshLayout = getBinding().refreshLayout;
        refreshLayout.getClass();
        // The refresh layout is the root view handed back to the fragment.
        return refreshLayout;
    }

    @Override
    public final void onUpdate() {
        MyListViewModel viewModel = this.viewModel;
        // Skipped while the content state reports loading.
        if (!TimeConstants.isLoading(viewModel.contentState)) {
            List channels = (List) viewModel.channels.getValue();
            channels.getClass();
            TimeConstants.setupEpoxyController(getBinding().recycler, new MyListModelBuilder(this, channels));
        }
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        HomePresenter presenter = (HomePresenter) this.presenter;
        presenter.getClass();
        FragmentHomeBinding binding = this.getBinding();
        MyListViewModel viewModel = this.viewModel;
        presenter.bind(binding, viewModel.contentState);
        ((AppCompatTextView) this.getBinding().header.title).setText(this.fragment.getString(R.string.tab_mylist_title));
        ((AppCompatTextView) this.getBinding().header.title).setVisibility(View.VISIBLE);
        // The stored tab is selected before tabSelectedListener is added, so restoring it does not
        // reach that listener.
        int tabIndex = ((Number) viewModel.tabIndex.getValue()).intValue();
        TabLayout.Tab tabAt = ((TabLayout) this.getBinding().header.tabs).getTabAt(tabIndex);
        if (tabAt != null) {
            tabAt.select();
        }
        ((TabLayout) this.getBinding().header.tabs).setVisibility(View.VISIBLE);
        ((TabLayout) this.getBinding().header.tabs).addOnTabSelectedListener(this.tabSelectedListener);
        this.getBinding().recycler.setClipChildren(false);
        // The header's current height is the initial top padding, and later inset changes replace
        // it through onWindowInsetsChanged.
        this.updateLayoutForTabs(((FrameLayout) this.getBinding().header.headerContainer).getHeight());
        MutableStateFlow flow = viewModel.channels;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        lifecycleOwner.getLifecycle();
        // The collector runs in the view lifecycle scope, so it ends with the view rather than
        // the fragment.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(lifecycleOwner, flow, null, this, 0));
    }

    public final boolean isFirstTabSelected() {
        return ((TabLayout) this.getBinding().header.tabs).getSelectedTabPosition() == 0;
    }

    public final void updateLayoutForTabs(int dy) {
        // The side padding base is 16dp below a 600dp smallest width and 24dp otherwise. The first
        // tab gets no side padding, and other tabs get the base minus 12dp on the left and the
        // full base on the right, so 4dp and 16dp on a phone; the bottom always gets 30dp.
        int dp = CommonUtils2.dpToPx(Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600 ? 16 : 24);
        getBinding().recycler.setPadding(isFirstTabSelected() ? 0 : dp - CommonUtils2.dpToPx(12), dy, isFirstTabSelected() ? 0 : dp, CommonUtils2.dpToPx(30));
        // The layout manager follows the same tab test, so padding and column count switch
        // together.
        getBinding().recycler.setLayoutManager(isFirstTabSelected() ? this.defaultLayoutManager : this.wideLayoutManager);
    }

    @Override
    public final void onStateChanged(boolean z) {
        MyListViewModel viewModel = this.viewModel;
        // Order matters: record the request, then refresh.
        viewModel.setSelectedTab(z);
        viewModel.refresh();
    }

    @Override
    public final void onWindowInsetsChanged(int max) {
        // The inset value becomes the recycler's top padding, and the tab-dependent layout is
        // reapplied.
        this.updateLayoutForTabs(max);
    }
}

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
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the My List page: one grid per tab, the header tabs, and collection of the channel and
 * paging flows.
 */
public final class MyListPageDelegate extends BaseBindingFragment implements OptionsChangeListener, StateListener {

    public final MyListFragment fragment;
    public final PlaybackQueue host;
    public final MyListViewModel viewModel;
    public final SessionManager eventBus;

    public final int wideSpanCount;
    public final int spanCount;
    public final GridLayoutManager defaultLayoutManager;
    public final GridLayoutManager wideLayoutManager;

    public final DelegateCallback stateCallback;
    public final MyListTabListener tabSelectedListener;

    public final Lazy lazyGridLayout;
    public final Lazy lazyTabState;

    public MyListPageDelegate(MyListFragment fragment, PlaybackQueue host,
                              MyListViewModel viewModel, SessionManager eventBus) {
        super(0);
        this.fragment = fragment;
        this.host = host;
        this.viewModel = viewModel;
        this.eventBus = eventBus;
        boolean isTablet = NavArgsBundleFactory.isTablet();
        int columns = 3;
        // Wide span is 5 on tablets, 7 on large screens, otherwise 3. Default span is 2, 3, 1 in
        // the same order. The tablet check comes first, so a device that is both gets tablet
        // counts.
        this.wideSpanCount = isTablet ? 5 : (NavArgsBundleFactory.isLargeScreen() ? 7 : 3);
        if (NavArgsBundleFactory.isTablet()) {
            columns = 2;
        } else if (!NavArgsBundleFactory.isLargeScreen()) {
            columns = 1;
        }
        this.spanCount = columns;
        // Both managers are built once and swapped in updateLayoutForTabs, not rebuilt on every
        // tab change.
        this.defaultLayoutManager = new GridLayoutManager(fragment.getContext(), this.spanCount);
        this.wideLayoutManager = new GridLayoutManager(fragment.getContext(), wideSpanCount);
        this.stateCallback = new DelegateCallback(2, this);
        this.tabSelectedListener = new MyListTabListener(0, this);
        this.lazyGridLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TaskDispatcher3(6, this));
        LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        this.lazyTabState = LazyKt.lazy(none, new ValueSupplier(9));
    }

    public final FragmentHomeBinding getBinding() {
        RootViewProvider binding = (RootViewProvider) this.binding;
        // Fails if called before onCreateView assigns the binding.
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
        // onViewCreated dereferences this presenter, so it must be set and restored here before
        // the view exists.
        this.presenter = presenter;
        presenter.restoreState(savedInstanceState);
        this.binding = FragmentHomeBinding.inflate(inflater, container);
        SwipeRefreshLayout refreshLayout = getBinding().refreshLayout;
        refreshLayout.getClass();
        return refreshLayout;
    }

    @Override
    public final void onUpdate() {
        MyListViewModel viewModel = this.viewModel;
        // Skipped once the content state reports loaded content.
        if (!TimeConstants.hasLoadedContent(viewModel.contentState)) {
            List channels = (List) viewModel.channels.getValue();
            channels.getClass();
            TimeConstants.setupEpoxyController(getBinding().recycler, new ActionDispatcher(this, 5, channels));
            // The filter runs only when the first paging item exists and is selected. An empty
            // list skips it.
            ChannelEntry first = (ChannelEntry) CollectionsKt.first(viewModel.paging.callback.getItems());
            if (first != null && first.selected) {
                applyChannelFilter(channels);
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        HomePresenter presenter = (HomePresenter) this.presenter;
        presenter.getClass();
        FragmentHomeBinding binding = this.getBinding();
        MyListViewModel viewModel = this.viewModel;
        presenter.bindView(binding, viewModel.contentState);
        ((AppCompatTextView) this.getBinding().header.title).setText(this.fragment.getString(R.string.tab_mylist_title));
        ((AppCompatTextView) this.getBinding().header.title).setVisibility(View.VISIBLE);
        // Restores the saved tab. An out-of-range index gives no tab, and the current selection
        // stays.
        int tabIndex = ((Number) viewModel.tabIndex.getValue()).intValue();
        TabLayout.Tab tabAt = ((TabLayout) this.getBinding().header.tabs).getTabAt(tabIndex);
        if (tabAt != null) {
            tabAt.select();
        }
        ((TabLayout) this.getBinding().header.tabs).setVisibility(View.VISIBLE);
        ((TabLayout) this.getBinding().header.tabs).addOnTabSelectedListener(this.tabSelectedListener);
        this.getBinding().recycler.setClipChildren(false);
        // The header height becomes the top padding of the first layout.
        this.updateLayoutForTabs(((FrameLayout) this.getBinding().header.headerContainer).getHeight());
        MutableStateFlow flow = viewModel.channels;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        lifecycleOwner.getLifecycle();
        // Both collectors run in the view lifecycle scope, so they end with the view rather than
        // the fragment.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollectLambda(lifecycleOwner, flow, null, this, 0));
        LoadCallback loadCallback = viewModel.paging.callback;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        lifecycleOwner2.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner2.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollectLambda(lifecycleOwner2, loadCallback, null, this, 1));
    }

    public final boolean isFirstTabSelected() {
        return ((TabLayout) this.getBinding().header.tabs).getSelectedTabPosition() == 0;
    }

    /**
     * The first tab with a "channels" entry does nothing. The first tab without one always
     * rebuilds. Other tabs rebuild only when nothing besides the channels entry remains. For
     * example, [channels] rebuilds and [channels, x] does not.
     */
    public final void applyChannelFilter(List items) {
        items.getClass();
        boolean isFirstTabSelected = isFirstTabSelected();
        Iterator it = items.iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((VodResult) obj).type, "channels")) {
                break;
            }
        }
        boolean hasChannels = obj != null;
        if (!isFirstTabSelected || !hasChannels) {
            boolean hasOtherItems = hasChannels && items.size() > 1 || !hasChannels && !items.isEmpty();
            if (isFirstTabSelected || !hasOtherItems) {
                TimeConstants.setupEpoxyController(getBinding().recycler, new ModelBuildAction(this, isFirstTabSelected));
            }
        }
    }

    public final void updateLayoutForTabs(int dy) {
        // Side padding is 16dp below 600dp smallest width, else 24dp; the first tab has none. For
        // example, a phone on another tab gets left 4dp, right 16dp, bottom 30dp and top dy.
        int dp = CommonUtils2.dpToPx(Resources.getSystem().getConfiguration().smallestScreenWidthDp < 600 ? 16 : 24);
        getBinding().recycler.setPadding(isFirstTabSelected() ? 0 : dp - CommonUtils2.dpToPx(12), dy, isFirstTabSelected() ? 0 : dp, CommonUtils2.dpToPx(30));
        getBinding().recycler.setLayoutManager(isFirstTabSelected() ? this.defaultLayoutManager : this.wideLayoutManager);
    }

    @Override
    public final void onStateChanged(boolean z) {
        MyListViewModel viewModel = this.viewModel;
        // Order matters: record the tab, refresh, then reapply the current filter set.
        viewModel.setSelectedTab(z);
        viewModel.refresh();
        viewModel.applyFilter((Set) viewModel.filterState.flow.getValue());
    }

    @Override
    public final void onWindowInsetsChanged(int max) {
        this.updateLayoutForTabs(max);
    }
}

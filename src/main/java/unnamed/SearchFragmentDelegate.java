/*
 * Runs a search screen for SearchFragment: it builds the view binding by hand, sets up a poster
 * grid whose column count depends on the device type, and rebuilds the result list through
 * SearchResultsBuilder on each onUpdate. onViewCreated links the search view to the system search
 * configuration and starts four lifecycle-bound collectors over the view model's results, filters
 * and suggestion flows. onResume attaches a query text listener that passes each change to
 * viewModel.search, and onPause clears the query focus-change listener. The binding exists only
 * after onCreateView succeeds, and every method that calls getBinding needs it to be there.
 */
package unnamed;

import android.app.SearchManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.search.fragment.SearchFragment;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SearchFragmentDelegate extends BaseBindingFragment implements StateListener {
    public String currentQuery;
    public View focusedView;
    /**
     * Set back to false at the start of each onUpdate.
     */
    public boolean pendingQuery;
    public boolean searchEnabled;
    /** Whether the last suggestion event was active (SearchStateObserver mode 3). */
    public boolean wasActive;
    /** Set by SearchResultsBuilder once a build has added results; it is never cleared. */
    public boolean hasResults;

    public final SearchFragment fragment;
    public final SearchViewModel viewModel;
    public final CollectionViewModel resultsState;

    /**
     * 5 on a television, 7 on a tablet and 3 otherwise; it never changes for this delegate and is
     * used by both the grid layout manager and posterSize.
     */
    public final int columnCount;
    /**
     * Computes posterSize once, on first access; NONE mode does no locking, so it must be read
     * from a single thread.
     */
    public final Lazy gridAdapter$delegate;
    public final Lazy spanLookup$delegate;

    public SearchFragmentDelegate(SearchFragment fragment, SearchViewModel viewModel, CollectionViewModel resultsState, PlayerViewModel toolbarState) {
        super(0);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.resultsState = resultsState;
        byte columns;
        // The television check comes first, so a device reporting both gets 5 columns.
        if (DeviceInfo.isTelevision()) {
            columns = 5;
        } else if (DeviceInfo.isTablet()) {
            columns = 7;
        } else {
            columns = 3;
        }

        this.columnCount = columns;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.gridAdapter$delegate = LazyKt.lazy(mode, this::posterSize);
        this.spanLookup$delegate = LazyKt.lazy(mode, new SpanLookupInitializer(4));
    }

    public final SearchBinding getBinding() {
        ViewBinding current = (ViewBinding)this.binding;
        // Throws NullPointerException if called before onCreateView has set the binding.
        current.getClass();
        return (SearchBinding)current;
    }

    public final void hideKeyboard() {
        // Resetting the replay cache stops a new collector from receiving the last suggestion
        // event again.
        this.viewModel.suggestions.events.resetReplayCache();
        FragmentActivity activity = this.fragment.getActivity();
        InputMethodManager manager = null;
        Object systemService;
        // With no activity or no input method service, nothing is hidden.
        if (activity != null) {
            systemService = activity.getSystemService("input_method");
        } else {
            systemService = null;
        }

        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager)systemService;
        }

        if (manager != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                // Uses the focused view's window token, so with nothing focused the keyboard is
                // left as it is.
                manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public final BindingFragment getHost() {
        return this.fragment;
    }

    @Override
    public final void onUpdate() {
        // All three values must be non-null; a null one fails with NullPointerException before any
        // state changes.
        List epoxyItems = (List)this.viewModel.results.getValue();
        List filters = (List)this.viewModel.filters.getValue();
        String focusId = (String)this.viewModel.focusId.getValue();
        epoxyItems.getClass();
        filters.getClass();
        focusId.getClass();
        this.pendingQuery = false;
        CharSequence query = this.getBinding().searchView.getQuery();
        // Falls back to an empty query when the search view has none.
        if (query == null) {
            query = "";
        }

        UiUtils.setupEpoxyController(this.getBinding().recycler, new SearchResultsBuilder(query, this, filters, epoxyItems, focusId, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SearchFragment fragment = this.fragment;
        View root = fragment.requireActivity().getLayoutInflater().inflate(2131558475, null, false);
        ConstraintLayout layout = (ConstraintLayout)root;
        // missingId follows the view being looked up, so a failure reports the first absent one,
        // checked in the order recycler, touch overlay, progress bar, search view.
        int missingId = 2131362217;
        DimensionRecyclerView recycler = (DimensionRecyclerView)ViewBindings.findChildViewById(root, 2131362217);
        if (recycler != null) {
            missingId = 2131362394;
            View touchOverlay = ViewBindings.findChildViewById(root, 2131362394);
            if (touchOverlay != null) {
                missingId = 2131362444;
                ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(root, 2131362444);
                if (progress != null) {
                    missingId = 2131362500;
                    SearchView searchView = (SearchView)ViewBindings.findChildViewById(root, 2131362500);
                    if (searchView != null) {
                        this.binding = new SearchBinding(layout, layout, recycler, touchOverlay, progress, searchView);
                        // The page padding is 24dp when the smallest screen width is at least
                        // 600dp, and 16dp otherwise.
                        int pagePadding = CommonUtils2.dpToPx(Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 ? 24 : 16);
                        View list = this.getBinding().recycler;
                        // The left padding is 12dp less than the page padding; for 16dp this gives
                        // about 4dp on the left, 16dp on the right and 30dp at the bottom.
                        int inset = pagePadding - CommonUtils2.dpToPx(12);
                        int bottomPadding = CommonUtils2.dpToPx(30);
                        list.setPadding(inset, list.getPaddingTop(), pagePadding, bottomPadding);
                        this.getBinding().recycler.setLayoutManager(new GridLayoutManager(fragment.getContext(), this.columnCount));
                        this.getBinding().recycler.setClipChildren(false);
                        ConstraintLayout content = this.getBinding().content;
                        content.getClass();
                        UiUtils.applyTopInset(content);
                        ConstraintLayout rootLayout = this.getBinding().root;
                        rootLayout.getClass();
                        return rootLayout;
                    }
                }
            }
        }

        // On this path no binding is set, so any later getBinding call fails.
        ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onPause() {
        this.getBinding().searchView.setOnQueryTextFocusChangeListener(null);
    }

    @Override
    public final void onResume() {
        // A new listener is made on each resume, tied to the current lifecycle owner, and it sends
        // query changes to onQueryChange.
        MergedBuilder listener = new MergedBuilder(this.getLifecycleOwner(), this::onQueryChange);
        this.getBinding().searchView.setOnQueryTextListener(listener);
    }

    @Override
    public final void onViewCreated(View view) {
        view.getClass();
        FragmentActivity activity = this.fragment.requireActivity();
        // A missing search service fails here with NullPointerException.
        Object service = activity.getSystemService("search");
        service.getClass();
        SearchManager searchManager = (SearchManager)service;
        // Uses the searchable configuration registered for this activity's component.
        this.getBinding().searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        this.getBinding().touchOverlay.setOnTouchListener(new TouchInterceptor(1, this));
        this.focusedView = this.getBinding().searchView.findViewById(2131362504);
        MutableStateFlow flow = this.viewModel.results;
        LifecycleOwner owner = this.getLifecycleOwner();
        // Four collectors start, one each for results, filters, suggestion items and suggestion
        // events. The last int, 0 to 3, differs per source and must stay paired with its flow.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner, flow, null, this, 0));
        flow = this.viewModel.filters;
        owner = this.getLifecycleOwner();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner, flow, null, this, 1));
        SuggestionState suggestions = this.viewModel.suggestions;
        flow = suggestions.items;
        owner = this.getLifecycleOwner();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner, flow, null, this, 2));
        MutableSharedFlow events = suggestions.events;
        owner = this.getLifecycleOwner();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner, events, null, this, 3));
    }

    /**
     * The size of a poster in the result grid: the screen width less the page padding on both
     * sides and 12dp between columns, shared by the columns; posters are 2:3.
     */
    public final PosterSize posterSize() {
        // Uses the whole display width from system resources, not the width of this view.
        float width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int spacing = CommonUtils2.dpToPx(12);
        float available = width - (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600
                ? CommonUtils2.dpToPx(24) : CommonUtils2.dpToPx(16)) * 2.0F;
        // Example for a 1080px-wide phone at density 3: 48px padding on each side leaves 984px,
        // and two 36px gaps leave 912px, so each of the 3 posters is 304px wide and 456px tall.
        float posterWidth = (available - (this.columnCount - 1) * spacing) / this.columnCount;
        return new PosterSize((int) posterWidth, (int) (1.5F * posterWidth));
    }

    /** Sends each change of the query text to the view model's search; a null query is "". */
    public final Unit onQueryChange(String query) {
        this.viewModel.search(query == null ? "" : query);
        return Unit.INSTANCE;
    }
}

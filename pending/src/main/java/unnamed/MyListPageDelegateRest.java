/*
 * Adds pieces of a list page. These are two lazily created values, a collector started on the view
 * lifecycle that watches the paging callback, and a filter that rebuilds the list's models.
 * onUpdate calls the filter only when the first paging item is selected, and onStateChanged hands
 * the current filter set back to the view model.
 */
package unnamed;

// Parts of MyListPageDelegate (first commit, verbatim) that wait for the paging, the filter state and
// the empty-list models of MyListViewModel, which are not in the code. Not compiled.

// ---- fields and constructor lines (poster size and margins of the VOD cards: TaskDispatcher3 kind 6, ValueSupplier 9)
    public final Lazy lazyGridLayout;
    public final Lazy lazyTabState;
        /**
         * NONE does no synchronization, so each lazy must only be read from a single thread.
         */
        this.lazyGridLayout = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TaskDispatcher3(6, this));
        LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        this.lazyTabState = LazyKt.lazy(none, new ValueSupplier(9));

// ---- onUpdate, after the list is built (the paging of MyListViewModel is not in the code)
            // The filter runs only when the first paging item exists and is selected. An empty
            // list skips it.
            ChannelEntry first = (ChannelEntry) CollectionsKt.firstOrNull(viewModel.paging.callback.getItems());
            if (first != null && first.selected) {
                applyChannelFilter(channels);
            }

// ---- onViewCreated, the second collector (paging)
        LoadCallback loadCallback = viewModel.paging.callback;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        lifecycleOwner2.getLifecycle();
        /**
         * The collector runs in the view lifecycle's coroutine scope, so it is cancelled when that
         * lifecycle is destroyed.
         */
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycleOwner2.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollectLambda(lifecycleOwner2, loadCallback, null, this, 1));

// ---- the empty-list filter (ModelBuildAction)
    /**
     * The first tab with a "channels" entry does nothing. The first tab without one always
     * rebuilds. Other tabs rebuild only when nothing besides the channels entry remains. For
     * example, [channels] rebuilds and [channels, x] does not.
     */
    public final void applyChannelFilter(List items) {
        // Fails with NullPointerException on a null list before any work is done.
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
            // With a channels entry, other items exist when the size is above 1. Without one, they
            // exist whenever the list is not empty. For example, an empty list on a later tab
            // rebuilds.
            boolean hasOtherItems = hasChannels && items.size() > 1 || !hasChannels && !items.isEmpty();
            if (isFirstTabSelected || !hasOtherItems) {
                TimeConstants.setupEpoxyController(getBinding().recycler, new ModelBuildAction(this, isFirstTabSelected));
            }
        }
    }


// ---- onStateChanged, last line (filterState is not in the code)
        viewModel.applyFilter((Set) viewModel.filterState.flow.getValue());

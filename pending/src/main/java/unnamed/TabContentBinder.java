/*
 * Shows tab content in a home screen grid. render passes tabs to the delegate. appendStateView
 * adds a loading or error placeholder model for a tab that is not loaded. bindTabs ties the grid
 * layout, two flow-driven coroutines and an observer of the navigator's events to the fragment's
 * view lifecycle.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TabContentBinder extends HomePresenter implements TabStateListener, FragmentHost {
   public final TabStateListener delegate;
   public final CollectionViewModel navigator;
   public final LayoutSpecCallback layoutSpec;

   public TabContentBinder(BindingFragment fragment, CollectionViewModel navigator, StateListener state, OptionsChangeListener options, TabStateListener delegate, FragmentHost host, LayoutConfig config, int column, LayoutSpecCallback layoutSpec) {
      super(fragment, state, options, config, column);
      this.delegate = delegate;
      this.navigator = navigator;
      this.layoutSpec = layoutSpec;
   }

   @Override
   public final void render(TabInfo tab) {
      this.delegate.render(tab);
   }

   /**
    * Returns true only when it added a placeholder model. A loaded tab adds nothing and returns
    * false.
    */
   public final boolean appendStateView(EpoxyController controller, TabInfo tab) {
      StateHandle state = tab.state;
      if (state instanceof LoadedTabState) {
         return false;
      }

      boolean loading = state instanceof LoadingTabState;
      int spanCount = this.spanCount;
      if (loading) {
         // The tab's state is replaced with a fresh instance of the same type, both here and for
         // the error state below.
         tab.state = new LoadingTabState();
         ListItemModel model = new LoadingItemModel();
         model.setId("tab_loading_view");
         // The span callback is built from the spanCount read at the start of this call.
         model.spanSizeCallback = new Logger3(spanCount, 3);
         controller.add(model);
         return true;
      }

      if (state instanceof ErrorTabState) {
         tab.state = new ErrorTabState();
         ErrorItemModel errorModel = new ErrorItemModel();
         errorModel.setId("tab_error_view");
         BoundView retry = new BoundView(tab, 5, this);
         errorModel.onMutation();
         errorModel.onRetryClick = new WrappedEpoxyModelClickListener(retry);
         errorModel.spanSizeCallback = new Logger3(spanCount, 4);
         controller.add(errorModel);
         return true;
      }

      // Any other state type reaches noBranchMatched, and the method returns false if that call
      // returns.
      WhenErrors.noBranchMatched();
      return false;
   }

   public final void bindTabs(FragmentHomeBinding binding, LoadState loadState, TabsFlow tabsFlow, MutableStateFlow stateFlow) {
      bindState(binding, loadState);
      HostFragment fragment = this.fragment;
      // The grid uses spanCount columns, the same count the placeholder span callbacks receive.
      binding.recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireContext(), this.spanCount));
      LifecycleOwner model = fragment.getViewOwner();
      model.getLifecycle();
      // Both coroutines run in the view owner's lifecycle scope, so they are cancelled when that
      // lifecycle is destroyed. One is built from tabsFlow and the other from stateFlow.
      BuildersKt.launch(LifecycleKt.getCoroutineScope(model.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Interactor(model, tabsFlow, null, this, 14));
      model = fragment.getViewOwner();
      model.getLifecycle();
      BuildersKt.launch(LifecycleKt.getCoroutineScope(model.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Interactor(model, stateFlow, null, this, 16));
      MutableLiveData events = this.navigator.events;
      model = fragment.getViewOwner();
      ActionHandler2 handler = new ActionHandler2(4, this);
      // The observer is bound to the view owner and is removed when that owner is destroyed.
      events.observe(model, new ObserverAdapter(handler, 1));
   }
}

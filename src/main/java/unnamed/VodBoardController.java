/*
 * Controller for a VOD board screen laid out as a grid. onCreateView builds a HomePresenter,
 * restores its state, inflates the binding, and sets up the toolbar and grid. onViewCreated binds
 * the presenter and launches a lifecycle-scoped coroutine over the items state. onUpdate keeps
 * only selected entries and rebuilds the Epoxy models. getBinding depends on the binding that
 * onCreateView stores, so it must not run earlier.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import tv.evrodor.kartinatv.vod.board.fragment.VodBoardFragment;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class VodBoardController extends BaseBindingFragment implements StateListener, OptionsChangeListener {
   public final VodBoardFragment fragment;
   public final PlayerViewModel arguments;
   /**
    * Five columns when the smallest width is at least 600dp and the orientation is not portrait
    * (1), otherwise three. Width is read from system resources and orientation from AppUtils
    * resources. The value is computed once at construction, so a later rotation does not change
    * it.
    */
   public final int spanCount = Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 && AppUtils.getResources2().getConfiguration().orientation != 1 ? 5 : 3;

   public VodBoardController(VodBoardFragment fragment, PlayerViewModel arguments) {
      super(0);
      this.fragment = fragment;
      this.arguments = arguments;
   }

   public final FragmentHomeBinding getBinding() {
      // getClass throws NullPointerException if the binding has not been set yet, which is the
      // case before onCreateView.
      RootViewProvider provider = (RootViewProvider)this.binding;
      provider.getClass();
      return (FragmentHomeBinding)provider;
   }

   public final BindingFragment getHost() {
      return this.fragment;
   }

   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      Object presenterDefaults = HomePresenter.defaults;
      StateHolder3 stateHolder = new StateHolder3(0);
      HomePresenter presenter = new HomePresenter(this.fragment, this, this, stateHolder, this.spanCount);
      this.presenter = presenter;
      // Presenter state is restored from savedState before the binding is inflated.
      presenter.restoreState(savedState);
      this.binding = FragmentHomeBinding.inflate(inflater, container);
      ((AppCompatTextView)this.getBinding().toolbar.titleView).setText(this.fragment.getString(2132017831));
      ((AppCompatTextView)this.getBinding().toolbar.titleView).setVisibility(0);
      ((AppCompatImageView)this.getBinding().toolbar.iconView).setVisibility(0);
      ImageLoader.loadLogo((AppCompatImageView)this.getBinding().toolbar.iconView, this.getViewOwner());
      ((AppCompatImageView)this.getBinding().toolbar.actionView).setVisibility(0);
      DimensionRecyclerView recycler = this.getBinding().recycler;
      // Reading this constant loads GridLayoutManager; the value itself is not used.
      Object layoutManagerDefaults = GridLayoutManager.DEFAULT_SPAN_COUNT;
      Context context = this.fragment.requireContext();
      int spanCount = this.spanCount;
      recycler.setLayoutManager(new GridLayoutManager(context, spanCount));
      int padding;
      // Side padding is 24dp on screens 600dp and wider, 16dp otherwise, and is converted to
      // pixels by dpToPx.
      if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
         padding = 24;
      } else {
         padding = 16;
      }

      padding = CommonUtils2.dpToPx(padding);
      // The top padding is the fragment's top inset, so the first row sits below it; the bottom
      // padding is 30dp.
      this.getBinding().recycler.setPadding(padding, this.fragment.getTopInset(), padding, CommonUtils2.dpToPx(30));
      // The gap between items is half the side padding in pixels, for the same span count as the
      // layout manager.
      this.getBinding().recycler.addItemDecoration(new GridSpacingDecoration(spanCount, padding / 2));
      SwipeRefreshLayout root = this.getBinding().root;
      root.getClass();
      return root;
   }

   public final void onViewCreated(View view) {
      view.getClass();
      ((HomePresenter)this.presenter).bind(this.getBinding(), this.arguments.options);
      StateFlow itemsState = this.arguments.getItemsState();
      LifecycleOwner viewModel = this.getViewOwner();
      viewModel.getLifecycle();
      // The collector runs in the view owner's lifecycle coroutine scope, so it is cancelled when
      // that lifecycle is destroyed.
      BuildersKt.launch(LifecycleKt.getCoroutineScope(viewModel.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCoroutine(viewModel, itemsState, null, this, 6));
   }

   /**
    * The refreshing argument is not read; every call stops the refresh indicator.
    */
   public final void onStateChanged(boolean refreshing) {
      this.getBinding().refreshLayout.setRefreshing(false);
   }

   public final void onUpdate() {
      Iterable entries = (Iterable)this.arguments.getItemsState().getValue();
      ArrayList selected = new ArrayList();

      // Each entry is cast to ChannelEntry. An empty state gives an empty selection, and the
      // controller is still rebuilt with it.
      for (Object entry : entries) {
         if (((ChannelEntry)entry).selected) {
            selected.add(entry);
         }
      }

      UiUtils.setupEpoxyController(this.getBinding().recycler, new VodBoardModelBuilder(selected, this));
   }
}

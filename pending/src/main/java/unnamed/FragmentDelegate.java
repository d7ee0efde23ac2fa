/*
 * Drives the start screen's home view for a StartFragment and reads everything it shows from a
 * ResultFetcher held in state. createView builds the presenter and inflates the
 * FragmentHomeBinding. bindView reads both, so it must run after createView; it starts collectors
 * on the fetcher's items, sections and updates flows and observes its selection and progress
 * sections as LiveData. Listener callbacks then reload data, rebuild the Epoxy carousel and
 * refresh the header. Whether a progress section exists, checked through hasProgress, decides the
 * header icon's visibility and the carousel mode.
 */
package unnamed;

import androidx.appcompat.widget.TooltipCompat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.boarding.fragment.BoardingFragment;
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;
import tv.evrodor.kartinatv.vod.start.fragment.StartFragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleKt;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentDelegate extends BaseBindingFragment implements OptionsChangeListener, StateListener {
   /**
    * The only constructor sets this to 1, so every switch on it takes its default branch.
    */
   public final int kind;
   public final BindingFragment fragment;
   /**
    * Typed as Object but always the ResultFetcher from the constructor; every reader casts it
    * back.
    */
   public final Object state;

   public FragmentDelegate(final StartFragment fragment, final ResultFetcher fetcher) {
      super(0);
      this.kind = 1;
      this.fragment = fragment;
      this.state = fetcher;
   }

   /**
    * Reads the binding assigned in createView, so header and list access through this getter
    * depends on createView having run.
    */
   public final FragmentHomeBinding getStartBinding() {
      RootViewProvider binding = (RootViewProvider)this.binding;
      return (FragmentHomeBinding)binding;
   }

   /**
    * Reads the data of the latest progressSection result and falls back to
    * ContinueSectionDefaults.empty() while it is null. A section id of 0 counts as no progress,
    * and any other id counts as progress.
    */
   public final boolean hasProgress() {
      ContinueSection section = (ContinueSection)((ApiResult)((ResultFetcher)this.state).progressSection.getValue()).data;
      if (section == null) {
         section = ContinueSectionDefaults.empty();
      }

      return !(section.id == 0L);
   }

   /**
    * With resume true, builds a VodContinueArg from the item's millisecond position and duration.
    * Both are converted to whole seconds by integer division, so 125900 ms gives 125, and a
    * missing value becomes -1. With resume false the argument stays null.
    */
   public final void openVideo(final VodItem item, boolean resume) {
      VodContinueArg arg;
      if (resume) {
         long duration = -1L;
         Long positionMs = item.position;
         long position;
         if (positionMs != null) {
            long value = positionMs;
            TimeUnit2 unit = TimeConstants.timeUnit;
            position = value / 1000L;
         } else {
            position = -1L;
         }

         Long durationMs = item.duration;
         if (durationMs != null) {
            long value = durationMs;
            TimeUnit2 unit = TimeConstants.timeUnit;
            duration = value / 1000L;
         }

         arg = new VodContinueArg(item.id, position, duration);
      } else {
         arg = null;
      }

      AdFlowData adData = new AdFlowData("", null, 2, null);
      // Hands the item's route, the resume flag, the continue argument and a fresh AdFlowData to
      // the shared navigation helper.
      AppSessionHelper.postContinueEvent(this.getNavigation(), item.route, null, null, resume, null, arg, adData, 172);
   }

   /**
    * Loads the channel logo into the header icon, passing 6 dp converted to pixels to the loader.
    * It then shows the icon (VISIBLE, 0) only when there is no progress section and hides it
    * (GONE, 8) otherwise.
    */
   public final void bindPoster(final ChannelHolder channel) {
      AppCompatImageView icon = (AppCompatImageView)this.getStartBinding().header.icon;
      UrlConfig config = ImageUrls.config;
      ImageLoader.load(icon, ImageUrls.resolve(channel.logo), CommonUtils2.dpToPx(6));
      ((AppCompatImageView)this.getStartBinding().header.icon).setVisibility(!this.hasProgress() ? 0 : 8);
   }

   /**
    * Starts a full load when no sections have arrived yet. It then refreshes relative to the
    * continueSection flow, which is a different flow from the progressSection that hasProgress
    * reads. An id of 0, including the empty default, calls refresh; any other id calls refreshFrom
    * with that id. The force flag reaches both.
    */
   @Override
   public final void onStateChanged(boolean force) {
      ResultFetcher fetcher = (ResultFetcher)this.state;
      if (((List)fetcher.sections.getValue()).isEmpty()) {
         fetcher.load();
      }

      ContinueSection section = (ContinueSection)((ApiResult)fetcher.continueSection.getValue()).data;
      if (section == null) {
         section = ContinueSectionDefaults.empty();
      }

      long id = section.id;
      if (id == 0L) {
         fetcher.refresh(force);
         return;
      }

      fetcher.refreshFrom(force, id);
   }

   @Override
   public final void onUpdate() {
      ResultFetcher fetcher = (ResultFetcher)this.state;
      // Skips the whole rebuild while the fetcher's load state counts as loading.
      if (!TimeConstants.isLoading(fetcher.loadState)) {
         ArrayList items = (ArrayList)fetcher.items.getValue();
         String query = (String)fetcher.query.getValue();
         // Without a continue section the carousel is only shown when a slider is present.
         if (!this.hasProgress()) {
            Iterator iterator = items.iterator();

            // Finds the first item whose type equals "slider". When the list has none, slider
            // stays null and the method returns without touching the list.
            Object slider;
            while(true) {
               if (iterator.hasNext()) {
                  slider = iterator.next();
                  if (!Intrinsics.areEqual(((SectionItem)slider).type, "slider")) {
                     continue;
                  }
                  break;
               }

               slider = null;
               break;
            }

            if (slider == null) {
               return;
            }
         }

         // The mapper's last argument is 0 when a progress section exists and 1 otherwise.
         if (this.hasProgress()) {
            TimeConstants.setupEpoxyController(this.getStartBinding().list, new CarouselSectionMapper2(items, this, 0));
            return;
         }

         TimeConstants.setupEpoxyController(this.getStartBinding().list, new CarouselSectionMapper2(items, this, 1));
      }
   }

   /**
    * Redraws the header from the current binding and progress state on every page change.
    */
   @Override
   public final void onPageChanged(int page) {
      HomePresenter.updateHeader(this.getStartBinding(), this.hasProgress());
   }

   @Override
   public final BindingFragment getHost() {
      switch (this.kind) {
         default:
            return (StartFragment)this.fragment;
      }
   }

   /**
    * Creates a HomePresenter for the fragment, passing this delegate twice. It stores the
    * presenter for bindView and restores its saved state before inflating. It then adjusts the
    * header: a trailing drawable on the title, an end margin from a dimension resource on the
    * icon, and 1 dp of padding on every side of the icon. The SwipeRefreshLayout root of the
    * binding is the returned view.
    */
   @Override
   public final View createView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedState) {
      switch (this.kind) {
         default: {
            StartFragment startFragment = (StartFragment)this.fragment;
            HomePresenter presenter = new HomePresenter(startFragment, this, this, new StateHolder3(0), 1);
            this.presenter = presenter;
            presenter.restore(savedState);
            this.binding = FragmentHomeBinding.inflate(inflater, container);
            ((AppCompatTextView)this.getStartBinding().header.title).setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231103, 0);
            // The cast to MarginLayoutParams throws ClassCastException if the icon's parent
            // supplies plain layout params.
            ViewGroup.LayoutParams layoutParams = ((AppCompatImageView)this.getStartBinding().header.icon).getLayoutParams();
            ((ViewGroup.MarginLayoutParams)layoutParams).setMarginEnd(startFragment.resources().getDimensionPixelSize(2131165289));
            View icon = (AppCompatImageView)this.getStartBinding().header.icon;
            int padding = CommonUtils2.dpToPx(1);
            icon.setPadding(padding, padding, padding, padding);
            SwipeRefreshLayout root = this.getStartBinding().root;
            return root;
         }
      }
   }

   /**
    * Starts three collectors, on items, sections and updates, in the lifecycle scope of the owner
    * from getViewOwner; the last StartedCollector argument (0, 1 or 2) tells them apart. It also
    * observes selection and progressSection, converted to LiveData, with SectionObserver kinds 0
    * and 1 on the same owner. All of them are therefore bound to that owner's lifecycle.
    */
   @Override
   public final void bindView(View view) {
      switch (this.kind) {
         default: {
            ResultFetcher fetcher = (ResultFetcher)this.state;
            MutableStateFlow flow = fetcher.items;
            ViewOwner owner = this.getViewOwner();
            owner.initialize();
            BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartedCollector(owner, flow, null, this, 0));
            flow = fetcher.sections;
            owner = this.getViewOwner();
            owner.initialize();
            BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartedCollector(owner, flow, null, this, 1));
            LiveData observable = FlowLiveDataConversions.asLiveData(fetcher.selection);
            owner = this.getViewOwner();
            SectionObserver observer = new SectionObserver(this, 0);
            observable.observe(owner, new LiveDataObserver(observer, 0));
            flow = fetcher.updates;
            owner = this.getViewOwner();
            owner.initialize();
            BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartedCollector(owner, flow, null, this, 2));
            observable = FlowLiveDataConversions.asLiveData(fetcher.progressSection);
            owner = this.getViewOwner();
            observer = new SectionObserver(this, 1);
            observable.observe(owner, new LiveDataObserver(observer, 0));
            HomePresenter presenter = (HomePresenter)this.presenter;
            // The presenter is the one stored by createView. It is bound to the home binding and
            // to the fetcher's load state.
            presenter.bind(this.getStartBinding(), fetcher.loadState);
            ((AppCompatTextView)this.getStartBinding().header.title).setOnClickListener(new ViewClickListener(view, 1));
            // Gives the header icon a tooltip from a string resource. Like the title above, the
            // icon gets a ViewClickListener on the bound view, and kinds 1 and 2 select which
            // action each listener runs.
            TooltipCompat.setTooltipText((AppCompatImageView)this.getStartBinding().header.icon, ((StartFragment)this.fragment).string(2132017670));
            ((AppCompatImageView)this.getStartBinding().header.icon).setOnClickListener(new ViewClickListener(view, 2));
            return;
         }
      }
   }
}

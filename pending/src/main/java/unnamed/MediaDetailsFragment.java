/*
 * Player screen that plays media-details items and keeps their watch position in a lazily created
 * MediaDetailsViewModel. onAttached starts collecting the view model's item state and observing
 * its progress. onPause saves the position and then undoes both, so the two methods must stay
 * paired. Action clicks hide the controls and load either the media or the current episode. Player
 * metadata is built from the episode's season title and the media's titles.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MediaDetailsFragment extends BaseFragment2 {
   /**
    * Job of the itemState collector started in onAttached. It is null until then, and onPause
    * cancels it but does not clear it.
    */
   public Job collectJob;
   public final ViewModelLazy viewModel;

   public MediaDetailsFragment(final MainActivity activity, final PlayerActivityBinding binding, final PlaybackQueue queue) {
      super(activity, binding, queue);
      final ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(activity, 0);
      ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(activity, 1);
      ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(activity, 2);
      // ViewModelLazy creates the view model on the first getValue. It uses the three producers
      // built from the activity: kind 1 as the store, kind 0 as the factory and kind 2 as the
      // extras.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MediaDetailsViewModel.class), storeProducer, factoryProducer, extrasProducer);
   }

   public final MediaDetailsViewModel getViewModel() {
      return (MediaDetailsViewModel)this.viewModel.getValue();
   }

   /**
    * Launches the load in viewModelScope on the view model's io dispatcher, so it runs off the
    * main thread and is cancelled when the view model is cleared.
    */
   public final void loadContent(String id) {
      BaseViewModel model = this.getViewModel();
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatchers.io, CoroutineStart.DEFAULT, new CoroutineLambda(model, id, null, 6));
   }

   /**
    * Builds the first field from a "season: " prefix plus the episode title, joined by
    * Strings.concat; a season "S1" gives the prefix "S1: ". Items without an episode, or with a
    * season title equal to the literal below, get an empty prefix. The second and third fields
    * come from the media, and the last is empty.
    */
   @Override
   public final PlayerMetadata createMetadata(final PlayableItem playable) {
      MediaDetailsItem item = (MediaDetailsItem)playable;
      VideoItem episode = item.episode;
      String group;
      if (episode != null) {
         group = episode.seasonTitle;
      } else {
         group = null;
      }

      if (Intrinsics.areEqual(group, "Отдельные эпизоды")) {
         group = null;
      }

      String prefix = group != null ? group.concat(": ") : "";
      VideoItem current = item.episode;
      MediaItem2 media = item.media;
      return new PlayerMetadata(Strings.concat(prefix, current != null ? current.title : null), media.title, media.subtitle, "");
   }

   /**
    * Hides the player controls, then branches on the ordinal of the current item's kind. Ordinal 0
    * loads by media id, and 1 loads by episode id, using an empty string when there is no episode
    * or id. Ordinal 2 does nothing, and any other ordinal reaches Failures.noBranch().
    */
   @Override
   public final void onActionClick(boolean fromUser) {
      this.playerBinding.controls.hide();
      int ordinal = ((MediaDetailsItem)this.currentItem()).kind.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               return;
            }

            Failures.noBranch();
            return;
         }

         VideoItem episode = ((MediaDetailsItem)this.currentItem()).episode;
         String id;
         if (episode == null || (id = episode.id) == null) {
            id = "";
         }

         this.loadContent(id);
         return;
      }

      this.loadContent(((MediaDetailsItem)this.currentItem()).media.id);
   }

   /**
    * The collector runs in the activity's lifecycle scope rather than the fragment's, so onPause
    * cancels it explicitly. Progress is observed with the base class's lifecycleOwner and
    * progressObserver, the same observer onPause removes.
    */
   @Override
   public final void onAttached(final MainActivity activity, final LoadState state) {
      super.onAttached(activity, state);
      this.collectJob = FlowKt.launchIn(TimeConstants.onEach(this.getViewModel().itemState, new CoroutineLambda(this, null, 5)), LifecycleKt.getCoroutineScope(activity.getLifecycle()));
      ((LiveData)this.getViewModel().progress.observable).observe(this.lifecycleOwner, this.progressObserver);
   }

   @Override
   public final void onPause(boolean finishing) {
      // Saves the last known position before tearing down. The null check lets a pause that comes
      // before any attach skip the cancel.
      super.onPause(finishing);
      this.getViewModel().savePosition(this.position);
      Job job = this.collectJob;
      if (job != null) {
         job.cancel(null);
      }

      ((LiveData)this.getViewModel().progress.observable).removeObserver(this.progressObserver);
   }

   /**
    * Every time update from the player is also persisted through savePosition, on top of the save
    * in onPause.
    */
   @Override
   public final void onTimeChanged(long time) {
      super.onTimeChanged(time);
      this.getViewModel().savePosition(time);
   }
}

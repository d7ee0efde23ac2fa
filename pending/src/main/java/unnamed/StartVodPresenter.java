/*
 * Presents playback of a single VOD item from an external provider inside the main activity. It
 * uses a lazily created VodDetailsViewModel for ads, watch statistics, stream URLs and content
 * data. attach starts collecting the view model state into playbackJob and adds observers for
 * content, timer and errors. release cancels that job and removes the same observer instances, so
 * the two calls must be paired. setPlaying either plays a known URL or resolves one first.
 * onPositionChanged reports watch progress and prefetches info, and handleError turns
 * unavailable-content errors into a single dialog.
 */
package unnamed;

import tv.evrodor.kartinatv.main.activity.MainActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import tv.evrodor.kartinatv.ad.dto.ChannelAdPolicy;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class StartVodPresenter extends BaseFragment2 {
   public final ChannelEntry product;
   /**
    * Substrings checked, case-sensitively, against error messages in handleError. A match shows
    * the not-available dialog instead of the default error handling.
    */
   public final String[] unavailableMessages;
   /**
    * Null until attach runs, and cancelled in release.
    */
   public Job playbackJob;
   /**
    * In the ViewModelLazy call, provider kind 19 supplies the store, kind 18 the factory and kind
    * 20 the extras, all built on the activity.
    */
   public final ViewModelLazy viewModelLazy;

   public StartVodPresenter(MainActivity activity, PlayerActivityBinding layoutBinding, CollectionViewModel collectionViewModel, ChannelEntry product) {
      super(activity, layoutBinding, collectionViewModel);
      layoutBinding.getClass();
      collectionViewModel.getClass();
      this.product = product;
      this.unavailableMessages = new String[]{"Product not available", "Attempted to get video qualities for product with no video file"};
      ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(activity, 18);
      this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VodDetailsViewModel.class), new ViewModelFactoryProvider(activity, 19), factoryProducer, new ViewModelFactoryProvider(activity, 20));
   }

   public final VodDetailsViewModel getViewModel() {
      return (VodDetailsViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public final void onIndexChanged(int index) {
      VodPlayerViewModel viewModel = this.getViewModel();
      ChannelEntry entry = this.product;
      String providerId;
      // Falls back to the fixed provider id "startru" when there is no product or the product has
      // no provider id.
      if (entry == null || (providerId = entry.providerId) == null) {
         providerId = "startru";
      }

      // The ad is requested for the new index, using the current content id and the item's ad
      // configuration.
      viewModel.loadVodAd(providerId, this.getContentId(), ((StartVodItem)this.getItem()).adConfig, index);
   }

   @Override
   public final void onPositionChanged(long position) {
      // The reports use the positionSeconds field, and the position argument goes only to the info
      // prefetch.
      String contentId = this.getContentId();
      VodDetailsViewModel viewModel = this.getViewModel();
      String sessionKey = ((StartVodItem)this.getItem()).sessionKey;
      String videoId = ((StartVodItem)this.getItem()).video.id;
      String statsContentId = this.getContentId();
      long seconds = this.positionSeconds;
      // Throws a NullPointerException before any flow starts if the session key, video id or
      // content id is null.
      sessionKey.getClass();
      videoId.getClass();
      statsContentId.getClass();
      DispatchHolder repository = viewModel.repository3;
      repository.getClass();
      FlowOperator statsFlow = StatsRequests.reportWatch((ShotStatsClient)repository.third, sessionKey, videoId, seconds, statsContentId);
      WatchProgressLambda statsCallback = new WatchProgressLambda(4, videoId, seconds, null);
      // The stats flow has no catching stage, unlike the info flow below, which maps its errors
      // under "loadStartVodInfo".
      FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(statsFlow, statsCallback, 2), viewModel.dispatchers.io), ViewModelKt.getViewModelScope(viewModel));
      VodDetailsViewModel infoViewModel = this.getViewModel();
      long infoSeconds = this.positionSeconds;
      Regex dateFormat = UiUtils.dateFormat;
      contentId.getClass();
      // Converts seconds to milliseconds for the info request; for example, 90 seconds becomes
      // 90000.
      long positionMillis = 1000L * infoSeconds;
      DispatchHolder infoRepository = infoViewModel.repository3;
      infoRepository.getClass();
      PrefetchSuspendLambda prefetch = new PrefetchSuspendLambda(null, infoRepository, contentId, positionMillis, position);
      FlowWrapper source = new FlowWrapper(7, prefetch);
      ErrorMapper errorMapper = new ErrorMapper("loadStartVodInfo", 0, null);
      CatchingFlow catching = new CatchingFlow(source, errorMapper, 1);
      StartLambda onStart = new StartLambda(2, null, 0);
      FlowOperator started = new FlowOperator(onStart, catching);
      WatchProgressLambda infoCallback = new WatchProgressLambda(3, contentId, positionMillis, null);
      // Both flows run on the io dispatcher in the view model scope, each launched on its own.
      FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(started, infoCallback, 2), infoViewModel.dispatchers.io), ViewModelKt.getViewModelScope(infoViewModel));
   }

   @Override
   public final void attach(MainActivity activity, LoadState loadState) {
      super.attach(activity, loadState);
      // The state is collected in the activity's lifecycle scope rather than the view model scope,
      // and the job is kept so release can cancel it.
      this.playbackJob = FlowKt.launchIn(UiUtils.onEachValue(this.getViewModel().stateFlow, new StateCollector(this, null, 0)), LifecycleKt.getCoroutineScope(activity.getLifecycle()));
      MutableLiveData contentData = this.getViewModel().contentData;
      ResultObserver resultListener = this.resultListener;
      MainActivity owner = this.activity;
      // Each observer uses the activity as its lifecycle owner. release removes these same
      // instances.
      contentData.observe(owner, resultListener);
      this.getViewModel().timerData.observe(owner, this.timer);
      ((MutableLiveData)this.getViewModel().errorHolder.data).observe(owner, this.errorListener);
   }

   @Override
   public final ChannelAdPolicy getLoader() {
      // The ad policy is the value of the latest content result, and it stays null until
      // contentData holds a result.
      QueryResult result = (QueryResult)this.getViewModel().contentData.getValue();
      ChannelAdPolicy loader;
      if (result != null) {
         loader = (ChannelAdPolicy)result.value;
      } else {
         loader = null;
      }

      return loader;
   }

   @Override
   public final PlaybackInfo kbSource(PlayerItem item) {
      StartVodItem vodItem = (StartVodItem)item;
      VideoInfo video = vodItem.video;
      EpisodeInfo episode = vodItem.episode;
      String episodeTitle;
      // An item with no episode gets a null episode title. The video title, the product name and
      // the video subtitle fill the other fields.
      if (episode != null) {
         episodeTitle = episode.title;
      } else {
         episodeTitle = null;
      }

      String videoTitle = video.title;
      ChannelEntry entry = this.product;
      String productName;
      if (entry != null) {
         productName = entry.displayName();
      } else {
         productName = null;
      }

      return new PlaybackInfo(episodeTitle, videoTitle, productName, video.subtitle);
   }

   public final String getContentId() {
      EpisodeInfo episode = ((StartVodItem)this.getItem()).episode;
      // The episode id is preferred, and the video id is used when there is no episode or the
      // episode id is null.
      return episode != null && episode.id != null ? episode.id : ((StartVodItem)this.getItem()).video.id;
   }

   public final void loadUrl(String url) {
      VodDetailsViewModel viewModel = this.getViewModel();
      url.getClass();
      DispatchHolder repository = viewModel.repository3;
      repository.getClass();
      // The URL request runs on the io dispatcher in the view model scope. Errors are mapped under
      // "loadStartUrl", and the result is handed to a UrlResultLambda of kind 17.
      LatestEpisodeLoader loader = new LatestEpisodeLoader(null, repository, url, 1);
      FlowWrapper source = new FlowWrapper(7, loader);
      ErrorMapper errorMapper = new ErrorMapper("loadStartUrl", 0, null);
      CatchingFlow catching = new CatchingFlow(source, errorMapper, 1);
      StartLambda onStart = new StartLambda(2, null, 0);
      FlowOperator started = new FlowOperator(onStart, catching);
      CoroutineDispatchers dispatchers = viewModel.dispatchers;
      UrlResultLambda urlCallback = new UrlResultLambda(dispatchers, viewModel, null, viewModel, 17);
      FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(started, urlCallback, 2), dispatchers.io), ViewModelKt.getViewModelScope(viewModel));
   }

   public final void subscribeToSelections() {
      PlayerOverlay overlay = this.getOverlay();
      PlayerActivityBinding layoutBinding = this.binding;
      // Binds the overlay to the binding's overlay view and sets the info button to act on the
      // same overlay.
      ImageLoader.attach(overlay, layoutBinding.overlayView, false);
      UiUtils.setClickAction(layoutBinding.infoButton, new VodAction(this, overlay));
   }

   @Override
   public final void setPlaying(boolean forceResolve) {
      this.binding.progressBar.hide();
      String url = ((StartVodItem)this.getItem()).streamUrl;
      int needsResolve;
      // Resolution is needed when the caller forces it or the item has no stream URL or an empty
      // one.
      if (!forceResolve && url != null && url.length() != 0) {
         needsResolve = 0;
      } else {
         needsResolve = 1;
      }

      int ordinal = ((StartVodItem)this.getItem()).sourceType.ordinal();
      VodAction primaryAction;
      // Source types 0 and 1 resolve through ParcelWriter, with action pairs 0 and 1 or 2 and 3,
      // and return without starting playback. For example, type 0 with an empty URL resolves,
      // while type 1 with a URL and no forcing plays that URL directly. Type 2 always builds its
      // URL from the trailer path on the API host, and any other type goes to noMatch.
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               WhenBranches.noMatch();
               return;
            }

            TrailerInfo trailer = ((StartVodItem)this.getItem()).trailer;
            String path;
            if (trailer != null) {
               path = trailer.path;
            } else {
               path = null;
            }

            url = Compat.concat("https://api.start.ru", path);
         } else if (needsResolve != 0) {
            primaryAction = new VodAction(this, 2);
            VodAction fallbackAction = new VodAction(this, 3);
            ParcelWriter.resolve((StartVodItem)this.getItem(), primaryAction, fallbackAction);
            return;
         }
      } else if (needsResolve != 0) {
         primaryAction = new VodAction(this, 0);
         VodAction fallbackAction = new VodAction(this, 1);
         ParcelWriter.resolve((StartVodItem)this.getItem(), primaryAction, fallbackAction);
         return;
      }

      String title = this.getStreamTitle();
      long startPosition = this.getStartPosition();
      EpisodeInfo episode = ((StartVodItem)this.getItem()).episode;
      String preview;
      // The episode media preview is preferred. The video preview is used when there is no
      // episode, the episode has no media, or the media gives no preview.
      if (episode != null) {
         EpisodeMedia media = episode.media;
         if (media != null) {
            preview = media.previewUrl();
         } else {
            preview = null;
         }

         if (preview == null) {
            preview = ((StartVodItem)this.getItem()).video.previewUrl();
         }
      } else {
         preview = ((StartVodItem)this.getItem()).video.previewUrl();
      }

      PlayerController.startPlayback(this, url, title, startPosition, preview, null, 48);
      // The overlay and info button are bound only after playback has been started with the chosen
      // URL.
      this.subscribeToSelections();
   }

   @Override
   public final void release(boolean keepState) {
      // The base release runs first, and then this class's job and observers are torn down.
      super.release(keepState);
      Job job = this.playbackJob;
      if (job != null) {
         job.cancel(null);
      }

      this.getViewModel().contentData.removeObserver(this.resultListener);
      this.getViewModel().timerData.removeObserver(this.timer);
      ((MutableLiveData)this.getViewModel().errorHolder.data).removeObserver(this.errorListener);
   }

   @Override
   public final void handleError(String message, Integer code, Integer extra, Long timestamp, boolean fatal) {
      // Only errors that have both a message and a code are checked against the unavailable
      // messages.
      if (message != null && code != null) {
         String[] messages = this.unavailableMessages;
         for (String unavailable : messages) {
            if (StringsKt.contains(message, unavailable, false)) {
               FragmentManager fragments = this.activity.getSupportFragmentManager();
               // Looking up the tag first keeps repeated errors from stacking several dialogs. A
               // match returns without reaching the base handler.
               if (fragments.findFragmentByTag("notAvailableDialog") == null) {
                  (new NotAvailableDialog()).show(fragments, "notAvailableDialog");
               }

               return;
            }
         }
      }

      // Reached when the message or code is null or no substring matched.
      super.handleError(message, code, extra, timestamp, fatal);
   }
}

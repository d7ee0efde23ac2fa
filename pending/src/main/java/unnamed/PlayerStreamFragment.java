/*
 * Drives a player screen for on-demand content. It picks a playable URL from player state (main
 * item, episode or trailer) and starts loading it through VodInfoViewModel. It also reports stats,
 * progress and page views, each as a flow on the view model's IO dispatcher launched in the view
 * model's scope. onAttach starts collecting the episode list and registers three observers, and
 * onStop cancels that job and removes the same three observers, so the two must stay paired.
 * Several methods treat contentKind "premierone" specially, preferring premiere URLs and the
 * selected episode's contentId over defaultUrl.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import android.content.Context;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.UUID;

import tv.evrodor.kartinatv.main.activity.MainActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import kotlinx.coroutines.Job;
import tv.evrodor.kartinatv.ad.dto.ChannelAdPolicy;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerStreamFragment extends BaseFragment2 {
      public final ItemWrapper section;
      /**
       * Resolved on first getValue through getViewModel, using the activity-based providers built
       * here.
       */
      public final ViewModelLazy viewModelLazy;
      /**
       * Starts as an empty string and gets a new random UUID on each startLoadUrl. sendStats sends
       * whatever value is current, so stats sent before any load carry the initial value.
       */
      public String streamSessionId;
      /**
       * Set in onAttach and cancelled in onStop. It is null before the first attach.
       */
      public Job loadJob;
      public PlayerStreamFragment(MainActivity activity, PlayerActivityBinding binding, PlaybackQueue pcb, ItemWrapper section) {
            super(activity,binding,pcb);
            this.section=section;
            ViewModelFactoryProvider factoryProvider=new ViewModelFactoryProvider(activity,12);
            this.viewModelLazy=new ViewModelLazy(KClassFactory.create(VodInfoViewModel.class),new ViewModelFactoryProvider(activity,13),factoryProvider,new ViewModelFactoryProvider(activity,14));
            this.streamSessionId="";
      }
      /**
       * The session id is replaced before the request is built, so stats sent after this call
       * carry the new id. The request flow is tagged "loadUrl", given a start step, and collected
       * by a ResultCollector bound to the view model. It runs on the IO dispatcher in the view
       * model's scope and is not kept in loadJob, so onStop does not cancel it.
       */
      public static void startLoadUrl(PlayerStreamFragment streamActivity, String str) {
            streamActivity.streamSessionId=UUID.randomUUID().toString();
            VodInfoViewModel vodInfoViewModel=streamActivity.getViewModel();
            CacheStore cacheStore=vodInfoViewModel.cacheStore;
            LoadUrlRequest request=new LoadUrlRequest(null,cacheStore,str,2);
            SuspendFlow requestFlow=new SuspendFlow(7,request);
            RequestTag tag=new RequestTag("loadUrl",0,null);
            FlowTransform taggedFlow=new FlowTransform(requestFlow,tag,1);
            StartLambda onStart=new StartLambda(2,null,0);
            FlowOperator startedFlow=new FlowOperator(onStart,taggedFlow);
            DispatcherProvider dispatchers=vodInfoViewModel.dispatchers;
            ResultCollector collector=new ResultCollector(dispatchers,vodInfoViewModel,null,vodInfoViewModel,8);
            FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(startedFlow,collector,2),dispatchers.io),ViewModelKt.getViewModelScope(vodInfoViewModel));
      }
      /**
       * For "premierone" content this returns the selected episode's contentId if present, then
       * premiereAltUrl, then defaultUrl. It returns null for any other content kind.
       */
      @Override
      public final String getStreamTitle() {
            if(Intrinsics.areEqual(((PlayerState)getState()).contentKind, "premierone")) {
                  MediatekaEpisode episodeItem=((PlayerState)getState()).selectedEpisode;
                  if(episodeItem!=null) {
                        String contentId=episodeItem.contentId;
                        if(contentId!=null) {
                              return contentId;
                        }
                  }
                  String str=((PlayerState)getState()).vodInfo.premiereAltUrl;
                  if(str==null) {
                        return ((PlayerState)getState()).vodInfo.defaultUrl;
                  }
                  return str;
            }else {
                  return null;

            }
      }

      /**
       * positionSeconds is read once, so the request and the result handler get the same value.
       * getClass throws if the session id is null. The request is tagged "sendTntStats" and runs
       * like startLoadUrl, on the IO dispatcher in the view model's scope.
       */
      @Override
      public final void sendStats(String eventName, boolean z) {
            VodInfoViewModel vodInfoViewModel=getViewModel();
            String str=streamSessionId;
            long j=positionSeconds;
            str.getClass();
            CacheStore cacheStore=vodInfoViewModel.cacheStore;
            TntStatsRequest request=new TntStatsRequest(null,cacheStore,str,eventName,j,z);
            SuspendFlow requestFlow=new SuspendFlow(7,request);
            RequestTag tag=new RequestTag("sendTntStats",0,null);
            FlowTransform taggedFlow=new FlowTransform(requestFlow,tag,1);
            StartLambda onStart=new StartLambda(2,null,0);
            FlowOperator startedFlow=new FlowOperator(onStart,taggedFlow);
            StatsResultHandler handler=new StatsResultHandler(2,eventName,j,null);
            FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(startedFlow,handler,2),vodInfoViewModel.dispatchers.io),ViewModelKt.getViewModelScope(vodInfoViewModel));
      }

      /**
       * The section key is used as the page name, or "mediateka" when there is no section or its
       * key is null. The ad data from state and the given value go to loadVodAd along with
       * getContentId.
       */
      @Override
      public final void sendPageView(int l) {
            VodPlayerViewModel vodPlayerViewModel=getViewModel();
            ItemWrapper section=this.section;
            String str;
            if(section==null||(str=section.key)==null) {
                  str="mediateka";
            }
            String contentId=getContentId();
            vodPlayerViewModel.loadVodAd(str,contentId,((PlayerState)getState()).adData,l);

      }

      /**
       * This URL choice differs from getContentId: "premierone" uses premiereUrl rather than
       * premiereAltUrl, still falling back to defaultUrl. The three getClass calls throw
       * NullPointerException if the content kind, URL or content id is null, before any request is
       * built.
       */
      @Override
      public final void sendPlaybackProgress(long l) {
            String str;
            if(Intrinsics.areEqual(((PlayerState)getState()).contentKind, "premierone")) {
                  str = ((PlayerState)getState()).vodInfo.premiereUrl;
                  if(str==null) {
                        str=((PlayerState)getState()).vodInfo.defaultUrl;
                  }
            }else {
                  str=((PlayerState)getState()).vodInfo.defaultUrl;
            }
            VodInfoViewModel vodInfoViewModel=getViewModel();
            String playerKind=((PlayerState)getState()).contentKind;
            long secs=positionSeconds;
            String contentId=getContentId();
            playerKind.getClass();
            str.getClass();
            contentId.getClass();
            CacheStore cacheStore=vodInfoViewModel.cacheStore;
            FlowOperator progressFlow=Delay.progressFlow((StatsApi)cacheStore.api,playerKind,str,secs,contentId);
            ProgressResultHandler handler=new ProgressResultHandler(playerKind,str,secs,contentId,null);
            FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(progressFlow,handler,2),vodInfoViewModel.dispatchers.io),ViewModelKt.getViewModelScope(vodInfoViewModel));
      }

      /**
       * Episode-list state is collected in the activity lifecycle scope and kept in loadJob. Card
       * state, episode state and controller state get resultListener, timer and errorListener, and
       * onStop removes exactly these three.
       */
      @Override
      public final void onAttach(MainActivity activity, LoadState loadState) {
            super.onAttach(activity, loadState);
            // Collect episode list updates in the activity's coroutine scope
            loadJob = FlowKt.launchIn(TimeConstants.wrapInFlow(getViewModel().episodeListStateRef, new CoroutineLambda(this, null, 18)), LifecycleKt.getCoroutineScope(activity.lifecycleOwner));
            MvRxListener stateDispatcher=getViewModel().cardState;
            StateObserver stateDispatcher2=resultListener;
            MainActivity activity2=this.activity;
            stateDispatcher.observe(activity2,stateDispatcher2);
            getViewModel().episodeStateRef.observe(activity2,timer);
            ((MvRxListener)getViewModel().controller.state).observe(activity2,errorListener);
      }

      /**
       * The first title is the episode title, and it is replaced by formatting the episode number
       * when the title is empty. With no episode it is an empty string. Title and subtitle come
       * from the content info, and the section name is null when there is no section.
       */
      @Override
      public final CardViewState buildState(StateSource vodState) {
            VodInfo vodInfo=((PlayerState)vodState).vodInfo;
            MediatekaEpisode episodeItem= ((PlayerState)vodState).selectedEpisode;
            String str;
            if(episodeItem==null) {
                  str="";
            }
            else {
                  str= episodeItem.title;
                  if(str.length()==0) {
                        str=String.format("", Arrays.copyOf(new Object[]{Integer.valueOf(episodeItem.number)}, 1));
                  }
            }
            String titleValue= vodInfo.titleState.getValue();
            String nameValue=section != null ? section.getName() : null;
            String subtitleValue= vodInfo.subtitleState.getValue();
            return new CardViewState(str,titleValue,nameValue,subtitleValue);
      }

      /**
       * A selected episode's contentId always wins. Otherwise "premierone" uses premiereAltUrl
       * with defaultUrl as fallback, and other kinds use defaultUrl. For example, "premierone"
       * with no episode and a null premiereAltUrl returns defaultUrl.
       */
      public final String getContentId() {
            String str;
            if(Intrinsics.areEqual(((PlayerState)getState()).contentKind, "premierone")) {
                  str = ((PlayerState)getState()).vodInfo.premiereAltUrl;
                  if (str == null) {
                        str = ((PlayerState)getState()).vodInfo.defaultUrl;
                  }
            }
            else {
                  str = ((PlayerState)getState()).vodInfo.defaultUrl;
            }
            MediatekaEpisode episodeItem = ((PlayerState)getState()).selectedEpisode;
            if(episodeItem!=null) {
                  String str2=episodeItem.contentId;
                  if(str2!=null){return str2;}
            }
            return str;
      }

      public final VodInfoViewModel getViewModel() {
            return (VodInfoViewModel)viewModelLazy.getValue();
      }

      /**
       * Binds the spacing helper to the container and sets up the list controller. onPlayAction
       * calls this after starting playback of an existing source.
       */
      public final void observeErrors() {
            SpacingHelper spacingHelper=getSpacingHelper();
            PlayerActivityBinding binding=this.binding;
            Utils.bindTo(spacingHelper,binding.container,false);
            TimeConstants.setupEpoxyController(binding.channelList, new ActionHandler2(this, 13,spacingHelper));
      }

      @Override
      public final ChannelAdPolicy getCurrentMedia() {
            CardHolder holder=(CardHolder)getViewModel().cardState.getValue();
            return holder != null ? (ChannelAdPolicy)holder.value : null;
      }

      /**
       * Controls are hidden first. A URL is (re)loaded only when z is true or there is no
       * sourceId. Otherwise each known load state falls through to play the existing sourceId at
       * the end.
       */
      @Override
      public final void onPlayAction(boolean z) {
            PlayerActivityBinding binding=PlayerStreamFragment.this.binding;
            PlayerControlView playerControlView=(PlayerControlView) binding.controls;
            playerControlView.hide();
            String sourceId=((PlayerState)getState()).sourceId;
            int index=0;
            boolean succeeded;
            // For example, z false with sourceId "abc" skips loading and plays "abc" directly. z
            // false with an empty sourceId still loads.
            if(!z && sourceId.length() != 0) {
                  succeeded=false;
            }else {
                  succeeded=true;
            }
            int ordinal=((PlayerState)getState()).loadState.ordinal();
            ImageView imageView=poster;
            Context context=activity;
            // Main content: a blank link URL shows the fallback poster and an error message from a
            // string resource instead of loading.
            if(ordinal==0) {
                  if(succeeded) {
                        String url=((PlayerState)getState()).vodInfo.links.path.url;
                        if(StringsKt.isBlank(url)) {
                              PhotoLoader photoLoader=PhotoHelper.photoLoader;
                              ImageLoader.load(imageView,PhotoHelper.resolveUrl(((PlayerState)getState()).vodInfo.getFallbackPoster()));
                              playerControlView.setCustomErrorMessage(context.getString(2132017630));
                              return;
                        }
                        startLoadUrl(this,url);
                        return;
                  }
            }else if(ordinal==1) {
                  if(succeeded) {
                        MediatekaEpisode episodeItem=((PlayerState)getState()).selectedEpisode;
                        Links linkSet;
                        Link linkPath;
                        String url;
                        if(episodeItem!=null&&(linkSet=episodeItem.links)!=null&&(linkPath=linkSet.path)!=null) {
                              url=linkPath.url;
                        }else {
                              url=null;
                        }
                        if(url!=null&&!StringsKt.isBlank(url)) {
                              startLoadUrl(this,url);
                              return;
                        }
                        PhotoLoader photoLoader=PhotoHelper.photoLoader;
                        MediatekaEpisode episodeItem2=((PlayerState)getState()).selectedEpisode;
                        ImageLoader.load(imageView,PhotoHelper.resolveUrl(episodeItem2 != null ? episodeItem2.poster : null));
                        playerControlView.setCustomErrorMessage(context.getString(2132017630));
                        // Find the position of the selected episode, -1 if it is not in the list
                        Iterator iterator=((PlayerState)getState()).episodes.iterator();
                        while(true) {
                              if(!iterator.hasNext()) {
                                    index=-1;
                                    break;
                              }
                              if(Intrinsics.areEqual((MediatekaEpisode)iterator.next(), ((PlayerState)getState()).selectedEpisode)) {
                                    break;
                              }
                              index++;
                        }
                        // For example, a selected episode at index 3 selects index 2. At index 0,
                        // or when it is not found (index -1), the previous index is -1 or -2,
                        // getOrNull returns null, and the selection stays.
                        int previousIndex=index-1;
                        PlayerState playerState=(PlayerState)getState();
                        MediatekaEpisode previousEpisode=(MediatekaEpisode)CollectionsKt.getOrNull(((PlayerState)getState()).episodes, previousIndex);
                        if(previousEpisode==null) {
                              return;
                        }
                        // The new selection is written straight into the state object; no load is
                        // started here.
                        playerState.selectedEpisode=previousEpisode;
                        return;
                  }
            }else if(ordinal==2) {
                  // Trailer: a load starts only when the trailer, its links, the path and the URL
                  // are all present, and otherwise it returns without playing.
                  if(succeeded) {
                        MediatekaTrailer trailer=((PlayerState)getState()).trailer;
                        if(trailer!=null) {
                              Links linkSet=trailer.links;
                              if(linkSet!=null) {
                                    Link linkPath=linkSet.path;
                                    if(linkPath!=null) {
                                          String url=linkPath.url;
                                          if(url!=null) {
                                                startLoadUrl(this,url);
                                                return;
                                          }
                                    }
                              }
                        }
                        return;
                  }
            }else {
                  Errors.noWhenBranchMatched();
                  return;
            }
            // Reached only when no new load was needed. The poster is the episode poster when
            // there is one, otherwise the content's fallback poster.
            String playbackTitle=getPlaybackTitle();
            long startPosition=getStartPosition();
            MediatekaEpisode episodeItem=((PlayerState)getState()).selectedEpisode;
            String posterUrl;
            if(episodeItem==null||(posterUrl=episodeItem.poster)==null) {
                  posterUrl=((PlayerState)getState()).vodInfo.getFallbackPoster();
            }
            BaseFragment2.playUrl(this,sourceId,playbackTitle,startPosition,posterUrl,null,48);
            observeErrors();
      }

      /**
       * Undoes onAttach: the episode-list job is cancelled and the same three observers are
       * removed.
       */
      @Override
      public final void onStop(boolean z) {
            super.onStop(z);
            Job job=loadJob;
            if (job != null) {
                  job.cancel(null);
            }
            getViewModel().cardState.removeObserver(resultListener);
            getViewModel().episodeStateRef.removeObserver(timer);
            ((MvRxListener)getViewModel().controller.state).removeObserver(errorListener);
      }
}

/*
 * Exposes one VOD item's details, selected season and playlist as state flows, and turns user
 * actions into loads, progress records and playback requests. Construction reads the url,
 * season_id and episode_id keys from saved state and seeds each flow with an empty placeholder.
 * onUrlReady and loadVodInfo fetch details through repository3 inside a FlowWrapper, CatchingFlow
 * and LoadingStart chain; loadFavorites and loadRelated build the same chain with their own
 * requests. Choosing a Message3 item updates the season flow and launches VodLoadCoroutine.
 * onProgressLoaded and selectEpisode convert millisecond durations into whole seconds before
 * calling storeVodProgress. startPlayback merges episode and series data into a PurchaseDto and
 * launches MediaFlowCoroutine.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.SavedStateHandle;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import tv.evrodor.kartinatv.vod.start.dto.StartEpisode;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Detail screen for one VOD item, built from the url, season_id and episode_id saved-state keys.
 */
public final class VodDetailsViewModel extends VodPlayerViewModel {
    public final String url;
    /**
     * Holds the VodInfo shown on screen. onItemSelected, onProgressLoaded and startPlayback read
     * it with getValue, so before any load finishes they see the placeholder built in the
     * constructor.
     */
    public final MutableStateFlow detailsState;
    public final MutableStateFlow currentDetails;
    /**
     * Holds the chosen Message3. onItemSelected writes it, and startPlayback reads its number,
     * name and episodes through the selectedSeason alias.
     */
    public final MutableStateFlow seasonState;
    public final MutableStateFlow selectedSeason;
    public final MutableStateFlow playlistState2;
    public final MutableStateFlow selectedPlaylist;
    public final DispatchHolder repository3;
    public final String seasonId;
    public final String episodeId;

    public VodDetailsViewModel(DispatchHolder repository,
                               ProductViewModel dispatchers, ViewHolderModel holderModel,
                               CacheStore cacheStore,
                               SavedStateHandle savedState) {
        // The superclass receives the same SavedStateHandle, so both levels read from one saved
        // state.
        super(dispatchers, holderModel, cacheStore, savedState);

        this.repository3 = repository;
        String url = (String) savedState.get("url");
        // A missing url becomes "", and onUrlReady then loads nothing.
        this.url = url == null ? "" : url;
        this.seasonId = (String) savedState.get("season_id");
        this.episodeId = (String) savedState.get("episode_id");
        observe(this.promoText);
        EmptyList emptyList = EmptyList.INSTANCE;
        // A placeholder with empty strings and lists lets readers use details before any load
        // completes.
        VodInfo vodInfo = new VodInfo("", "", "", null, null, null, null, null, "", emptyList, "", emptyList, "", null, null, null, null, null, null);
        this.detailsState = StateFlowKt.MutableStateFlow(vodInfo);
        // currentDetails and detailsState are the same flow object; the season and playlist pairs
        // below are aliased the same way.
        this.currentDetails = detailsState;
        Message3 defaultSeason = new Message3("", "", null, emptyList);
        this.seasonState = StateFlowKt.MutableStateFlow(defaultSeason);
        this.selectedSeason = seasonState;
        this.playlistState2 = StateFlowKt.MutableStateFlow(new PlaylistState(null));
        this.selectedPlaylist = playlistState2;
    }

    @Override
    public final void onItemSelected(ListItem item) {
        Message3 season = null;
        // Any ListItem that is not a Message3 is ignored completely. Neither the state nor any
        // coroutine is touched.
        if (item instanceof Message3) {
            season = (Message3) item;
        }

        if (season != null) {
            MutableStateFlow seasonFlow = this.seasonState;
            // setValue is synchronous, so readers of selectedSeason see the new season at once,
            // before the launched load has produced anything.
            seasonFlow.setValue(season);
            // The id comes from the current details. If no load has completed yet, it is the
            // placeholder's empty string.
            String seriesId = ((VodInfo) this.detailsState.getValue()).id;
            List items = CollectionsKt.listOf(item);

            // The work runs on the io dispatcher in viewModelScope, so it ends when the view model
            // is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatchers.io, CoroutineStart.DEFAULT, new VodLoadCoroutine(this, seriesId, items, null, 15));
        }
    }

    @Override
    public final void onProgressLoaded(HashMap progressData) {
        VodInfo details = (VodInfo) this.detailsState.getValue();
        // Progress is applied only to items whose seasons list is empty. Items with seasons store
        // their progress through selectEpisode.
        if (details.seasons.isEmpty()) {
            // The lookup key is the details id. A missing key, or a stored value of zero or less,
            // leads to no stored progress.
            Long progress = (Long) progressData.get(details.id);
            if (progress != null) {
                long progressValue = progress.longValue();
                Long durationSeconds = null;
                if (progressValue <= 0L) {
                    progress = null;
                }

                if (progress != null) {
                    long position = progress;
                    Long duration = details.durationMs;
                    if (duration != null) {
                        long durationMs = duration;
                        Regex formatHolder = UiUtils.NON_WORD_PATTERN;
                        // Integer division turns milliseconds into whole seconds. For example,
                        // 90500 becomes 90 and is stored, while 999 becomes 0 and nothing is
                        // stored.
                        long seconds = durationMs / 1000L;
                        Long boxedSeconds = seconds;
                        if (seconds > 0L) {
                            durationSeconds = boxedSeconds;
                        }

                        if (durationSeconds != null) {
                            long durationValue = durationSeconds;

                            // This uses the two-argument VodProgress form, which carries no season
                            // or episode index.
                            this.storeVodProgress(new VodProgress(position, durationValue));
                        }
                    }
                }
            }
        }

    }

    /**
     * Failures are logged under loadStartFavorites, and a loading start precedes the results.
     */
    public final void loadFavorites() {
        DispatchHolder repository = this.repository3;
        FavoritesRequest request = new FavoritesRequest(0, null, repository);
        FlowWrapper flow = new FlowWrapper(7, request);
        ErrorMapper logger = new ErrorMapper("loadStartFavorites", 0, null);
        CatchingFlow catchingFlow = new CatchingFlow(flow, logger, 1);
        LoadingStart loadingStart = new LoadingStart(2, null, 0);

        // The wrapped flow is passed to collectFavorites, whereas loadRelated hands its flow to
        // collectIfEmpty.
        collectFavorites(new FlowOperator(loadingStart, catchingFlow));
    }

    public final void loadRelated(VodInfo details) {
        boolean noSeasons = details.seasons.isEmpty();
        String id = details.id;
        DispatchHolder repository = this.repository3;
        // The request carries whether the item has no seasons.
        RelatedRequest request = new RelatedRequest(null, noSeasons, repository, id);
        FlowWrapper flow = new FlowWrapper(7, request);
        ErrorMapper logger = new ErrorMapper("loadStartRelated", 0, null);
        CatchingFlow catchingFlow = new CatchingFlow(flow, logger, 1);
        LoadingStart loadingStart = new LoadingStart(2, null, 0);

        this.collectIfEmpty(new FlowOperator(loadingStart, catchingFlow));
    }

    /**
     * Loading runs on the io dispatcher within the view model scope, and force is passed on to the
     * completion step.
     */
    public final void loadVodInfo(boolean force) {
        DispatchHolder repository = this.repository3;
        // The request is built from this.url, so an empty url is passed along unchanged.
        // onUrlReady is the place that guards against an empty url.
        VodInfoRequest request = new VodInfoRequest(null, repository, this.url, 2);
        FlowWrapper flow = new FlowWrapper(7, request);
        ErrorMapper logger = new ErrorMapper("loadStartVodInfo", 0, null);
        CatchingFlow catchingFlow = new CatchingFlow(flow, logger, 1);
        LoadingStart loadingStart = new LoadingStart(2, null, 0);
        FlowOperator loading = new FlowOperator(loadingStart, catchingFlow);

        VodLoadCoroutine2 onLoaded = new VodLoadCoroutine2(this, force, null, 7);
        // The loading chain is wrapped together with onLoaded, and flowOn moves all upstream work
        // to the io dispatcher. launchIn then starts collection without suspending the caller.
        FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(loading, onLoaded, 2), this.dispatchers.io), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Nothing happens when either index finds no season or episode. A missing duration, or one
     * under a second, is stored as -1; 500 ms gives -1.
     */
    public final void selectEpisode(VodInfo details, int seasonIndex, int episodeIndex,
                              long position) {
        // getOrNull returns null instead of throwing for an index that is negative or past the
        // end. Bad indices from the caller therefore lead to a silent return.
        Message3 season = (Message3) CollectionsKt.getOrNull(details.seasons, seasonIndex);
        if (season != null) {
            StartEpisode episode = (StartEpisode) CollectionsKt.getOrNull(season.episodes, episodeIndex);
            if (episode != null) {
                long durationSeconds;
                Long duration = episode.durationMs;
                if (duration != null) {
                    long durationMs = duration;
                    Regex formatHolder = UiUtils.NON_WORD_PATTERN;
                    // For example, 2500 ms becomes 2 seconds. Any value under 1000 ms becomes 0
                    // and then falls back to -1.
                    long seconds = durationMs / 1000L;
                    Long boxedSeconds = seconds;
                    if (seconds <= 0L) {
                        boxedSeconds = null;
                    }

                    if (boxedSeconds != null) {
                        durationSeconds = boxedSeconds;
                    } else {
                        durationSeconds = -1L;
                    }
                } else {
                    durationSeconds = -1L;
                }

                // The season is selected before the progress is stored.
                this.selectSeason(season, true);
                // This uses the four-argument VodProgress form. The indices are boxed so they can
                // be stored along with the position and the duration in seconds.
                this.storeVodProgress(new VodProgress(Integer.valueOf(seasonIndex), Integer.valueOf(episodeIndex), position, durationSeconds));
            }
        }

    }

    @Override
    public final void onUrlReady(String url) {
        if (this.url.length() != 0) {
            // Loads triggered from here are always forced. The url that onUrlReady receives as a
            // parameter is not what gets loaded; this.url, read from saved state, is used instead.
            this.loadVodInfo(true);
        }

    }

    @Override
    public final FlowOperator createStreamRequest(String contentId) {
        // Stream creation is delegated unchanged to repository3 with the content id.
        return this.repository3.getStreamFlow(contentId);
    }

    /**
     * Each episode field falls back to the series details when the episode or that field is null.
     */
    public final void startPlayback(StartEpisode episode) {
        // currentDetails is the same flow object as detailsState, so this reads the most recently
        // loaded details.
        VodInfo details = (VodInfo) this.currentDetails.getValue();
        String title;
        if (episode == null || (title = episode.title) == null) {
            title = details.title;
        }
        String contentId;
        if (episode == null || (contentId = episode.id) == null) {
            contentId = details.id;
        }
        Long durationMs;
        if (episode == null || (durationMs = episode.durationMs) == null) {
            durationMs = details.durationMs;
        }
        Long durationSec;
        if (durationMs != null) {
            long durationValue = durationMs;
            Regex formatHolder = UiUtils.NON_WORD_PATTERN;
            // Integer division truncates, so 61999 ms becomes 61. Unlike the progress paths, 0 is
            // kept here.
            durationSec = durationValue / 1000L;
        } else {
            durationSec = null;
        }
        MutableStateFlow seasonFlow = this.selectedSeason;
        Integer seasonNumber = ((Message3) seasonFlow.getValue()).number;
        // The season number is at least 1, and null counts as 1.
        int maxSeason = Math.max(1, seasonNumber != null ? seasonNumber.intValue() : 0);
        // indexOf compares episodes with equals against the selected season's list. The index
        // therefore depends on which season is currently selected, not on which season the episode
        // came from.
        int episodeIndex = episode == null ? 0 : ((Message3) seasonFlow.getValue()).episodes.indexOf(episode);
        String token = VodPlayerViewModel.getLoginToken();
        String seriesId = details.id;
        String seriesTitle = details.title;
        Lazy serializer = ImageUrls.lazyInstance;
        // The same "startru" key is used for both cached lookups, and it is passed again as a
        // literal argument to PurchaseDto.
        String cachedFirst = ImageUrls.getCachedFirst("startru");
        String cachedSecond = ImageUrls.getCachedSecond("startru");
        String description = details.description;
        String posterUrl = ImageUrls.prependStartBaseUrl(details.getPoster());
        boolean isEpisode = episode != null;
        String seasonName = ((Message3) seasonFlow.getValue()).name;
        String episodeDescription = episode != null ? episode.description : null;
        ImageRef image;
        String imagePath;
        // With no episode, or an episode without an image, a null path is passed to
        // prependStartBaseUrl.
        if (episode != null && (image = episode.image) != null) {
            imagePath = image.getUrl();
        } else {
            imagePath = null;
        }
        String episodeImageUrl = ImageUrls.prependStartBaseUrl(imagePath);
        // Example: season 2 at episode index 4 gives 2004. With no episode the index is 0. An
        // episode missing from the selected season gives indexOf -1, so season 1 yields 999.
        int videoNumber = maxSeason * 1000 + episodeIndex;
        String lanId = details.lanId;
        Integer year = details.year;
        // The year is sent as text, or null when absent.
        String releaseDate = year != null ? String.valueOf(year.intValue()) : null;
        // Only the first section's name is sent. An empty sections list gives null.
        ContinueSection firstSection = (ContinueSection) CollectionsKt.firstOrNull(details.sections);
        String sectionName = firstSection != null ? firstSection.name : null;
        // The timestamp is taken when this method is called, not when the stream request
        // completes.
        long timestamp = Clock.now();

        // The constructor takes its arguments by position. Many neighbouring arguments share a
        // type, so any reordering would still compile while putting values in the wrong fields.
        PurchaseDto purchase =
                new PurchaseDto(token, title, seriesTitle, seriesId, "startru", cachedFirst, cachedSecond, description, posterUrl, isEpisode, Integer.valueOf(maxSeason), seasonName, episodeDescription, episodeImageUrl, videoNumber, lanId, releaseDate, sectionName, durationSec, Long.valueOf(timestamp));

        // The stream is requested as HLS ("application/x-mpegURL") on the io dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatchers.io, CoroutineStart.DEFAULT, new MediaFlowCoroutine(this, contentId, durationSec, purchase, "application/x-mpegURL", null));
    }

}

/*
 * Backs the screen of one ivi video-on-demand title. The constructor reads "url", "season_id" and
 * "episode_id" from the SavedStateHandle, and onInitialized loads the title info when the url is
 * not empty. Each loader wraps a SeasonEpisodeLoader lambda in FlowWrapper, adds a named
 * ErrorMapper through HandledFlow, and prefixes a StartAction with FlowOperator. The result is
 * either handed to a base-class observer or collected on the io dispatcher in viewModelScope.
 * Selecting a season stores it in seasonState and loads its episodes. seekToSavedEpisode chooses
 * what to play from the requested ids or the history item, and sendStatistics builds a PurchaseDto
 * from the current info, season and episode.
 */
package unnamed;

import tv.evrodor.kartinatv.vod.ivi.dto.IviCompilationHistoryItem;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.SavedStateHandle;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class IviVodViewModel extends VodPlayerViewModel {
    /**
     * Holds the "url" argument, or an empty string when it is absent; onInitialized skips loading
     * when it is empty, and loadInfo uses it as the key to load.
     */
    public final String videoUrl;
    /**
     * Requested season as text and requested episode id, both nullable; seekToSavedEpisode parses
     * the season with toIntOrNull and matches it against IviSeason.number.
     */
    public final String seasonId;
    public final String episodeId;

    /**
     * vodInfoState and vodInfoFlow refer to the same flow object, so a value set through one is
     * seen through the other; relatedState and relatedFlow work the same way.
     */
    public final MutableStateFlow vodInfoState;
    public final MutableStateFlow vodInfoFlow;
    public final MutableStateFlow seasonState;
    public final MutableStateFlow relatedState;
    public final MutableStateFlow relatedFlow;
    public final SeasonEpisodeLoader repository2;
    /**
     * History entry that seekToSavedEpisode reads for a resume episode and position; while it is
     * null, nothing is resumed.
     */
    public IviCompilationHistoryItem channelItem;

    public IviVodViewModel(SeasonEpisodeLoader repository, ProductViewModel productViewModel, ViewHolderModel viewHolderModel, CacheStore cacheStore, SavedStateHandle savedStateHandleState) {
        super(productViewModel, viewHolderModel, cacheStore, savedStateHandleState);

        // The getClass calls act as null checks, throwing NullPointerException for a null
        // argument.
        repository.getClass();
        productViewModel.getClass();
        viewHolderModel.getClass();
        cacheStore.getClass();
        savedStateHandleState.getClass();
        this.repository2 = repository;

        String uri = (String) savedStateHandleState.get("url");
        // A missing "url" becomes "", which later disables loading in onInitialized.
        if (uri == null) {
            uri = "";
        }
        this.videoUrl = uri;
        this.seasonId = (String) savedStateHandleState.get("season_id");
        this.episodeId = (String) savedStateHandleState.get("episode_id");
        initialize(this.promoText);
        // Seeds the flow with a placeholder IviVodInfo so readers always get a value;
        // onProgressLoaded checks isEmpty() before using it.
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(new IviVodInfo(null, null, 0, null, 0, 0, null, null, null, null, null, null, null, null, null, null,
                null, null, false, 524287, null));
        this.vodInfoState = MutableStateFlow;
        this.vodInfoFlow = MutableStateFlow;
        this.seasonState = StateFlowKt.MutableStateFlow(new IviSeason(0L, null, 0, null, null, false, 0L, 127, null));
        // Related content starts in a LoadingState with no data.
        MutableStateFlow MutableStateFlow2 = StateFlowKt.MutableStateFlow(new LoadingState(null));
        this.relatedState = MutableStateFlow2;
        this.relatedFlow = MutableStateFlow2;
    }

    @Override
    public final void onInitialized(String path) {
        path.getClass();
        // The path argument is only null-checked; info loads once, with first = true, and only
        // when a url was given.
        if (this.videoUrl.length() == 0) {
            return;
        }
        loadInfo(true);
    }

    @Override
    public final FlowOperator loadEntry(String linkedVod) {
        // Builds a flow that loads linkedVod through the repository's tokenStore client, with
        // errors tagged "loadIviEntry"; it is returned uncollected, so the caller decides when it
        // runs.
        linkedVod.getClass();
        SeasonEpisodeLoader seasonEpisodeLoader = this.repository2;
        seasonEpisodeLoader.getClass();
        ContentApiClient contentApiClient = seasonEpisodeLoader.tokenStore;
        FlowWrapper flowWrapper = new FlowWrapper(7, new PrefetchSuspendLambda(null, linkedVod, contentApiClient, seasonEpisodeLoader, 6));
        HandledFlow handledFlow = new HandledFlow(flowWrapper, new ErrorMapper("loadIviEntry", 2, null), 1);
        return new FlowOperator(new StartAction(2, null, 1), handledFlow);
    }

    @Override
    public final void onProgressLoaded(HashMap path) {
        IviVodInfo value = (IviVodInfo) this.vodInfoState.getValue();
        if (value.isEmpty()) {
            return;
        }
        Long l = (Long) path.get(value.id);
        if (l != null) {
            long longValue = l.longValue();
            if (longValue > 0L) {
                VodLocalization localization = (VodLocalization) CollectionsKt.firstOrNull(value.localizations);
                long duration = localization != null ? localization.duration : -1L;
                if (duration > 0L) {
                    storeVodProgress(new PlaybackPosition(longValue, duration));
                }
            }
        }
    }

    @Override
    public final void onItemSelected(SelectableItem category) {
        IviSeason value;
        category.getClass();
        if (category instanceof IviSeason) {
            value = (IviSeason) category;
        } else {
            value = null;
        }
        if (value == null) {
            return;
        }
        // The season is stored before loadSeries runs, so sendStatistics and anything else reading
        // seasonState already sees the new season.
        MutableStateFlow channelStateFlow = this.seasonState;
        channelStateFlow.getClass();
        channelStateFlow.setValue(value);
        loadSeries(value);
        String vodId = ((IviVodInfo) this.vodInfoState.getValue()).id;
        List selected = CollectionsKt.listOf(category);
        // Starts VodLoadCoroutine on the io dispatcher with the current title id and a one-element
        // list holding the selected season.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatchers.io, CoroutineStart.DEFAULT, new VodLoadCoroutine(this, vodId, selected, null, 2));
    }

    public final void loadFavorites() {
        SeasonEpisodeLoader seasonEpisodeLoader = this.repository2;
        seasonEpisodeLoader.getClass();
        // Favorites are fetched through the same wrap, error-map and start chain, then passed to
        // the base observeFavorites.
        FlowWrapper flowWrapper = new FlowWrapper(7, new FavoritesLoader(null, seasonEpisodeLoader, 20));
        HandledFlow handledFlow = new HandledFlow(flowWrapper, new ErrorMapper("loadIviFavorites", 0, null), 1);
        observeFavorites(new FlowOperator(new StartAction(2, null, 0), handledFlow));
    }

    public final void loadInfo(boolean first) {
        SeasonEpisodeLoader seasonEpisodeLoader = this.repository2;
        seasonEpisodeLoader.getClass();
        // Despite its name, loginToken holds videoUrl, which is the key VodInfoLoader fetches.
        String loginToken = this.videoUrl;
        loginToken.getClass();
        FlowWrapper flowWrapper = new FlowWrapper(7, new VodInfoLoader(null, seasonEpisodeLoader, loginToken, 1));
        HandledFlow handledFlow = new HandledFlow(flowWrapper, new ErrorMapper("loadInfo", 0, null), 1);
        // flowOn moves the loading and the InfoResultCollector step onto the io dispatcher.
        // launchIn ties the collection to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(new FlowOperator(new StartAction(2, null, 0), handledFlow), new InfoResultCollector(this, first, null, 2), 2), this.dispatchers.io), ViewModelKt.getViewModelScope(this));
    }

    public final void loadRelated(IviVodInfo vodTrailerModel) {
        String id = vodTrailerModel.id;
        SeasonEpisodeLoader seasonEpisodeLoader = this.repository2;
        seasonEpisodeLoader.getClass();
        id.getClass();
        // Related titles are loaded by the title's id and handed to observeRelated.
        FlowWrapper flowWrapper = new FlowWrapper(7, new VodInfoLoader(null, seasonEpisodeLoader, id, 2));
        HandledFlow handledFlow = new HandledFlow(flowWrapper, new ErrorMapper("loadIviVodRelated", 0, null), 1);
        observeRelated(new FlowOperator(new StartAction(2, null, 0), handledFlow));
    }

    public final void loadSeries(IviSeason season) {
        List list = season.items;
        // A season that already holds episodes needs no request; EpisodesReadyCoroutine is
        // launched without switching dispatchers.
        if (!list.isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EpisodesReadyCoroutine(this, null, 0));
            return;
        }
        MutableStateFlow channelStateFlow = this.vodInfoState;
        String id = ((IviVodInfo) channelStateFlow.getValue()).id;
        // The request uses the current title's id and its fakeSeasons flag, and the season itself
        // is passed to SeasonCacheLoader and to the CoroutineActionLambda that collects the
        // result.
        boolean fakeSeasons = ((IviVodInfo) channelStateFlow.getValue()).fakeSeasons;
        SeasonEpisodeLoader seasonEpisodeLoader = this.repository2;
        seasonEpisodeLoader.getClass();
        id.getClass();
        FlowWrapper flowWrapper = new FlowWrapper(7, new SeasonCacheLoader(null, fakeSeasons, seasonEpisodeLoader, id, season));
        HandledFlow handledFlow = new HandledFlow(flowWrapper, new ErrorMapper("loadIviVodSeries", 0, null), 1);
        FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(new FlowOperator(new StartAction(2, null, 0), handledFlow), new CoroutineActionLambda(this, season, null, 25), 2), this.dispatchers.io), ViewModelKt.getViewModelScope(this));
    }

    // Opens the episode requested by season/episode id, else resumes the saved watch position.
    public final void seekToSavedEpisode(IviVodInfo vodTrailerModel) {
        Iterable iterable = vodTrailerModel.seasons;
        String savedEpisodeId = this.episodeId;
        Long l = null;
        String savedSeasonId = this.seasonId;
        // The search runs only when a season or episode was requested. The id check comes before
        // the season check for each episode, so playback starts at episode index 0 of the first
        // season whose number equals the parsed season id; for example, "2" picks the season
        // numbered 2. Seasons without episodes never match.
        if (savedSeasonId != null || savedEpisodeId != null) {
            int seasonIndex = 0;
            for (Object item : iterable) {
                int nextSeasonIndex = seasonIndex + 1;
                // Guards against the index counter wrapping past Integer.MAX_VALUE; the throw null
                // after it is never reached.
                if (seasonIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                IviSeason season = (IviSeason) item;
                Iterator it = season.items.iterator();
                int episodeIndex = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextEpisodeIndex = episodeIndex + 1;
                    if (episodeIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    IviEpisode videoModel = (IviEpisode) next;
                    if (Intrinsics.areEqual(videoModel.id, savedEpisodeId)) {
                        // A requested episode or season starts at position 1, and the episode's
                        // duration is passed as the fourth argument.
                        playEpisode(seasonIndex, episodeIndex, 1L, videoModel.getDuration(), season);
                        return;
                    }
                    if (savedSeasonId != null) {
                        int number = season.number;
                        Integer parsed = StringsKt.toIntOrNull(savedSeasonId);
                        if (parsed != null && number == parsed.intValue()) {
                            playEpisode(seasonIndex, 0, 1L, videoModel.getDuration(), season);
                            return;
                        }
                    }
                    episodeIndex = nextEpisodeIndex;
                }
                seasonIndex = nextSeasonIndex;
            }
        }
        // The resume fallback runs only when nothing is playing yet and the history item has both
        // an episode id and a position.
        if (this.playback.currentMedia.getValue() == null) {
            IviCompilationHistoryItem channelItem = this.channelItem;
            if (channelItem != null) {
                Long contentId = channelItem.getEpisodeId();
                if (contentId != null) {
                    // String.valueOf never returns null here, so the check below always passes.
                    String savedId = String.valueOf(contentId.longValue());
                    if (savedId != null) {
                        IviCompilationHistoryItem channelItem2 = this.channelItem;
                        if (channelItem2 != null) {
                            Long position = channelItem2.getPosition();
                            if (position != null) {
                                long longValue = position;
                                int seasonIndex = 0;
                                for (Object item : iterable) {
                                    int nextSeasonIndex = seasonIndex + 1;
                                    if (seasonIndex < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    IviSeason season = (IviSeason) item;
                                    Iterator it = season.items.iterator();
                                    int episodeIndex = 0;
                                    while (it.hasNext()) {
                                        Object next = it.next();
                                        int nextEpisodeIndex = episodeIndex + 1;
                                        if (episodeIndex < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        IviEpisode videoModel = (IviEpisode) next;
                                        // The first episode whose id equals the saved id ends the
                                        // search. It resumes at the saved position only if its
                                        // duration is above 0; otherwise the method returns
                                        // without playing anything.
                                        if (savedId.equals(videoModel.id)) {
                                            long duration = videoModel.getDuration();
                                            Long durationValue = duration;
                                            if (duration > 0L) {
                                                l = durationValue;
                                            }
                                            if (l != null) {
                                                playEpisode(seasonIndex, episodeIndex, longValue, l, season);
                                                return;
                                            }
                                            return;
                                        }
                                        episodeIndex = nextEpisodeIndex;
                                    }
                                    seasonIndex = nextSeasonIndex;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void playEpisode(int seasonIndex, int episodeIndex, long duration, long timestampMs, IviSeason season) {
        // Starts the season and then records the chosen season index, episode index and the two
        // values under their parameter names; callers pass the start position as duration and the
        // episode length as timestampMs.
        startPlayback(season, true);
        storeVodProgress(new PlaybackPosition(Integer.valueOf(seasonIndex), Integer.valueOf(episodeIndex), duration, timestampMs));
    }

    public final void sendStatistics(IviEpisode videoModel) {
        IviVodInfo value = (IviVodInfo) this.vodInfoFlow.getValue();
        String itemId;
        // A null videoModel means statistics for the title itself, so both ids fall back to the
        // title id.
        if (videoModel == null || (itemId = videoModel.id) == null) {
            itemId = value.id;
        }
        String contentId;
        if (videoModel == null || (contentId = videoModel.id) == null) {
            contentId = value.id;
        }
        long duration;
        if (videoModel != null) {
            duration = videoModel.getDuration();
        } else {
            // Without an episode, the duration comes from the first localization, or -1 when there
            // is none.
            VodLocalization localization = (VodLocalization) CollectionsKt.firstOrNull(value.localizations);
            if (localization != null) {
                duration = localization.duration;
            } else {
                duration = -1L;
            }
        }
        MutableStateFlow channelStateFlow = this.seasonState;
        // The season number is clamped to at least 1, so a placeholder season with number 0
        // reports as 1.
        int seasonNumber = Math.max(1, ((IviSeason) channelStateFlow.getValue()).number);
        boolean hasEpisode = false;
        // indexOf yields -1 when the episode is not in the current season's list.
        int episodeIndex = videoModel == null ? 0 : ((IviSeason) channelStateFlow.getValue()).items.indexOf(videoModel);
        String loginToken = VodPlayerViewModel.getLoginToken();
        String vodId = value.id;
        Lazy serializer = ImageUrls.lazyInstance;
        String cachedFirst = ImageUrls.getCachedFirst("iviru");
        String cachedSecond = ImageUrls.getCachedSecond("iviru");
        String title = value.title;
        if (title == null) {
            title = "";
        }
        String categoryName = value.getCategoryName();
        if (videoModel != null) {
            hasEpisode = true;
        }
        Integer seasonNumberValue = seasonNumber;
        String seasonName = ((IviSeason) channelStateFlow.getValue()).getSeasonName();
        String episodeTitle = videoModel != null ? videoModel.title : null;
        String episodeName = videoModel != null ? videoModel.getEpisodeName() : null;
        // Combines the season and episode into one sortable number; for example, season 3 with
        // episode index 4 gives 3004, and a title with no episode in season 0 gives 1000.
        int episodeOrder = seasonNumber * 1000 + episodeIndex;
        String ratingAge = value.ratingAge;
        List years = value.years;
        String yearText;
        // With more than one year the text is the first and last list entries, for example "2019 -
        // 2021"; otherwise it is the single year, or null when year is not positive.
        if (years.size() > 1) {
            Object firstYear = CollectionsKt.first(years);
            Object lastYear = CollectionsKt.last(years);
            yearText = firstYear + " - " + lastYear;
        } else {
            int year = value.year;
            yearText = year > 0 ? String.valueOf(year) : null;
        }
        String genre = (String) CollectionsKt.firstOrNull(value.genre);
        Long durationValue = duration;
        Long now = Clock.nowMillis();
        PurchaseDto purchaseDto = new PurchaseDto(loginToken, itemId, vodId, vodId, "iviru", cachedFirst, cachedSecond, title, categoryName, hasEpisode, seasonNumberValue, seasonName, episodeTitle, episodeName, episodeOrder, ratingAge, yearText, genre, durationValue, now);
        Long durationArg = duration;
        contentId.getClass();
        // The PurchaseDto is sent from MediaFlowCoroutine on the io dispatcher together with the
        // content id and duration.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatchers.io, CoroutineStart.DEFAULT, new MediaFlowCoroutine(this, contentId, durationArg, purchaseDto, null, null));
    }
}

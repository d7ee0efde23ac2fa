/*
 * Base view model for a VOD player screen that exposes state flows for loading, saved progress,
 * per-id playback positions, season sections, the selected section and list items, plus LiveData
 * for actions and messages. The constructor reads navigation arguments from the saved-state
 * handle, starts an initial coroutine and subscribes to the repository's change flow on the IO
 * dispatcher. Season loading, progress reporting, ad loading and position collection each launch
 * work in viewModelScope. Subclasses react through onSeasonSelected and onPositionsCollected,
 * while helpers derive the resume position, the play-button title and the current section from the
 * shared flows.
 */
package unnamed;

import series.Season;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import episode.Episode;

public abstract class VodPlayerViewModel extends BaseViewModel {
    /**
     * Holds the most recent season load; loadSeason cancels it before launching a new one, so only
     * the latest request keeps running.
     */
    public Job seasonJob;
    public final ProductViewModel repository;
    public final ViewHolderModel interactor;
    public final CacheStore cacheStore;
    public final gn3 savedStateHandle;
    public final String promo;
    public final VodContinueArg continueArg;
    public final boolean play;
    public final AdFlowData adFlowData;
    public final MutableStateFlow mutableLoading;
    public final StateFlow loading;
    /**
     * vodProgress and progress are the same flow, backed by the saved-state key "vod_progress",
     * which setVodProgress writes. The value therefore survives process recreation as far as the
     * saved-state handle does.
     */
    public final StateFlow vodProgress;
    public final StateFlow progress;
    /**
     * Map of id to saved position. getPosition reads it by asset id and getIdsWithoutPosition
     * checks episode ids against its keys.
     */
    public final MutableStateFlow mutablePositions;
    public final StateFlow positions;
    public final ab0 serialDispatcher;
    public final MutableStateFlow mutableSections;
    public final MutableStateFlow sections;
    public final MutableStateFlow mutableSelectedSection;
    /**
     * Starts as a placeholder section with id 0 in the idle state; getCurrentSection treats id 0
     * as "nothing selected" and falls back to the first section.
     */
    public final MutableStateFlow selectedSection;
    public final MutableStateFlow mutableItems;
    public final MutableStateFlow items;
    public final StateFlow repositoryState;
    public final MutableLiveData actionEvent;
    public final MutableLiveData messageEvent;

    /**
     * All four collaborators are null-checked up front, and the IO dispatcher of the cache store
     * drives the startup work and the change subscription.
     */
    public VodPlayerViewModel(ProductViewModel productViewModel, ViewHolderModel viewHolderModel, CacheStore tdlibManager, gn3 savedStateHandle) {
        super(tdlibManager);
        productViewModel.getClass();
        viewHolderModel.getClass();
        ab0 dispatcher = tdlibManager.io;
        savedStateHandle.getClass();
        this.repository = productViewModel;
        this.interactor = viewHolderModel;
        this.cacheStore = tdlibManager;
        this.savedStateHandle = savedStateHandle;
        String str = (String) savedStateHandle.a("promo");
        // A missing "promo" argument becomes an empty string, so promo is never null.
        str = str == null ? "" : str;
        this.promo = str;
        this.continueArg = (VodContinueArg) savedStateHandle.a("continue_watch_data");
        Boolean bool = (Boolean) savedStateHandle.a("play");
        // play defaults to false when the "play" argument is absent.
        this.play = bool != null ? bool.booleanValue() : false;
        this.adFlowData = (AdFlowData) savedStateHandle.a("ad_flow_data");
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableLoading = loadingFlow;
        this.loading = vd1.b(loadingFlow);
        StateFlow progressFlow = savedStateHandle.c("vod_progress", null);
        this.vodProgress = progressFlow;
        this.progress = progressFlow;
        // Launched immediately on construction on the IO dispatcher, so it runs before any caller
        // has invoked the public methods.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new pm0(this, null, 0));
        a61 changes = productViewModel.changes;
        m4 onChange = new m4(this, null, 6);
        // Each repository change passes through the m4 handler, and flowOn keeps the upstream and
        // that handler on the IO dispatcher.
        gu.n(FlowKt.flowOn(new a61(changes, onChange, 2), dispatcher), ViewModelKt.getViewModelScope(this));
        MutableStateFlow positionsFlow = StateFlowKt.MutableStateFlow(cv0.r);
        this.mutablePositions = positionsFlow;
        this.positions = vd1.b(positionsFlow);
        this.serialDispatcher = dispatcher.Q(1);
        this.mutableSections = StateFlowKt.MutableStateFlow(new av0());
        this.sections = this.mutableSections;
        this.mutableSelectedSection = StateFlowKt.MutableStateFlow(new VodSection(0, 0, new SectionIdle()));
        this.selectedSection = this.mutableSelectedSection;
        this.mutableItems = StateFlowKt.MutableStateFlow(new av0());
        this.items = this.mutableItems;
        this.repositoryState = productViewModel.state;
        this.actionEvent = new MutableLiveData();
        this.messageEvent = new MutableLiveData();
    }

    /**
     * Reads the "login" preference and returns an empty string when the key is missing or the
     * stored value is null, so callers never get null.
     */
    public static String getLogin() {
        String string = ((SharedPreferences) Injector.preferences.get(AppUtils.getContext())).getString("login", "");
        if (string == null) {
            return "";
        }
        return string;
    }

    /**
     * Requires non-null assetId, content and episodes, while episode may be null. The work runs in
     * viewModelScope's own context because EmptyCoroutineContext adds nothing to it.
     */
    public final void reportProgress(long position, long duration, String assetId, List content, List episodes, Episode episode) {
        assetId.getClass();
        content.getClass();
        episodes.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new sm0(content, episodes, episode, position, duration, this, assetId, null));
    }

    public final void setVodProgress(VodProgress vodProgress) {
        this.savedStateHandle.d(vodProgress, "vod_progress");
    }

    public final void loadSeason(Season season, boolean reload) {
        season.getClass();
        Job job = this.seasonJob;
        if (job != null) {
            // Cancelling first prevents an older season load from finishing after a newer one and
            // overwriting its results.
            job.cancel(null);
        }
        this.seasonJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new tm0(reload, this, season, null));
    }

    /**
     * index must be within the current sections list, or get throws IndexOutOfBoundsException. The
     * sections value is cast to ArrayList here.
     */
    public final void selectSection(int index) {
        Object section = ((ArrayList) this.mutableSections.getValue()).get(index);
        section.getClass();
        this.mutableSelectedSection.setValue(section);
    }

    public final void loadSeasonContent(String assetId, String seasonId, String episodeId, Season season) {
        assetId.getClass();
        seasonId.getClass();
        episodeId.getClass();
        // Runs on the IO dispatcher; season may be null, unlike the three id strings, which are
        // checked.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.cacheStore.io, CoroutineStart.DEFAULT, new um0(season, this, assetId, seasonId, episodeId, null));
    }

    /**
     * Finds the first section with the given id by linear search and replaces its state in place.
     * This does not emit a new value on mutableSections, so collectors of that flow see no new
     * emission from this call.
     */
    public final void setSectionStatus(int id, LoadStatus status) {
        Object obj;
        Iterator it = ((Iterable) this.mutableSections.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((VodSection) obj).id == id) {
                break;
            }
        }
        VodSection section = (VodSection) obj;
        // An unknown id is ignored silently.
        if (section == null) {
            return;
        }
        // Ordinal 0 maps to SectionLoaded, 1 to SectionLoading and 2 to SectionIdle; any other
        // ordinal throws NoWhenBranchMatchedException.
        int iOrdinal = status.ordinal();
        SectionState state;
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                state = new SectionIdle();
            } else {
                state = new SectionLoading();
            }
        } else {
            state = new SectionLoaded();
        }
        section.state = state;
    }

    /**
     * Flattens the episodes of every season into one list, maps them to ids and keeps those with
     * no entry in the positions map, preserving order and duplicates. For example, seasons holding
     * episodes [a, b] and [c] with positions {b=…} give [a, c].
     */
    public final ArrayList getIdsWithoutPosition(String assetId, List seasons) {
        assetId.getClass();
        ArrayList episodes = new ArrayList();
        Iterator it = seasons.iterator();
        while (it.hasNext()) {
            v30.H(((Season) it.next()).getEpisodes(), episodes);
        }
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(episodes, 10));
        Iterator it2 = episodes.iterator();
        while (it2.hasNext()) {
            ids.add(((Episode) it2.next()).getId());
        }
        Map map = (Map) this.mutablePositions.getValue();
        ArrayList result = new ArrayList();
        Iterator it3 = ids.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (!map.containsKey((String) next)) {
                result.add(next);
            }
        }
        return result;
    }

    public final VodSection getCurrentSection() {
        Object value = this.mutableSelectedSection.getValue();
        // A selected section whose id is 0 counts as no selection.
        VodSection section = (VodSection) (((VodSection) value).id == 0 ? null : value);
        if (section == null) {
            Object sectionsValue = this.mutableSections.getValue();
            // When nothing is selected, the first section is returned; with no sections at all the
            // result is null.
            ArrayList list = (ArrayList) (((ArrayList) sectionsValue).isEmpty() ? null : sectionsValue);
            if (list != null) {
                return (VodSection) CollectionsKt.first(list);
            }
            return null;
        }
        return section;
    }

    public final String getPlayTitle(List seasons, PlayerState playerState, Context context, Function1 seasonTitle) {
        String string;
        seasons.getClass();
        VodProgress saved = (VodProgress) this.vodProgress.getValue();
        // Saved progress counts only when it exists and its position is at least 0; this flag
        // picks the empty-seasons string and whether the saved indices are used.
        boolean z = saved != null && saved.position >= 0;
        if (seasons.isEmpty()) {
            String string2 = context.getString(z ? 2132017273 : 2132017834);
            string2.getClass();
            return string2;
        }
        // When the player is already on an Episode, the title uses the player's label and that
        // episode's title and ignores saved progress.
        if ((playerState instanceof PlayerMediaState) && (((PlayerMediaState) playerState).getMedia() instanceof Episode)) {
            PlayerMediaState mediaState = (PlayerMediaState) playerState;
            Object media = mediaState.getMedia();
            media.getClass();
            String string3 = context.getString(2132017274, mediaState.getLabel(), ((Episode) media).getTitle());
            string3.getClass();
            return string3;
        }
        Integer savedSeason;
        int seasonIndex;
        // Saved season and episode indices apply only when progress counts, and each defaults to 0
        // when missing.
        if (z && (savedSeason = saved.seasonIndex) != null) {
            seasonIndex = savedSeason;
        } else {
            seasonIndex = 0;
        }
        int episodeIndex = 0;
        if (z) {
            Integer savedEpisode = saved.episodeIndex;
            if (savedEpisode != null) {
                episodeIndex = savedEpisode;
            }
        }
        // getOrNull makes out-of-range indices fall back to the generic string instead of
        // throwing. For example, a saved seasonIndex of 5 with 2 seasons gives a null season and
        // the fallback title.
        Season season = (Season) CollectionsKt.getOrNull(seasons, seasonIndex);
        List episodes;
        Episode episode;
        if (season != null && (episodes = season.getEpisodes()) != null) {
            episode = (Episode) CollectionsKt.getOrNull(episodes, episodeIndex);
        } else {
            episode = null;
        }
        if (season != null && episode != null) {
            string = context.getString(2132017274, (String) seasonTitle.invoke(season), episode.getTitle());
            string.getClass();
        } else {
            string = context.getString(2132017834);
            string.getClass();
        }
        return string;
    }

    /**
     * Returns the stored position only when it is positive and the duration is known and positive;
     * otherwise the result is 0, even when a position is stored.
     */
    public final long getPosition(String assetId, Long duration, boolean allowFinished) {
        assetId.getClass();
        Long position = (Long) ((Map) this.mutablePositions.getValue()).get(assetId);
        if (position != null) {
            if (position.longValue() <= 0L) {
                position = null;
            }
            if (position != null) {
                long jLongValue = position;
                if (duration != null) {
                    if (duration.longValue() <= 0L) {
                        duration = null;
                    }
                    if (duration != null) {
                        // This is the watched percentage. For example, position 570000 with
                        // duration 600000 gives 95.0, which fails the under-95 test, so 0 is
                        // returned unless allowFinished is true.
                        float f = (jLongValue * 100.0f) / duration.longValue();
                        if (allowFinished || f < 95.0f) {
                            return jLongValue;
                        }
                    }
                }
            }
        }
        return 0L;
    }

    /**
     * Builds an ad request through the interactor, wraps it with the ao and bo stages, hands each
     * result to pm0 variant 1 and runs the upstream on the IO dispatcher.
     */
    public final void loadAd(String assetId, String category, AdFlowData adFlowData, int index) {
        ViewHolderModel viewHolderModel = this.interactor;
        s7 request = new s7(null, viewHolderModel, assetId, category, adFlowData, index);
        FlowWrapper flow = new FlowWrapper(7, request);
        ao onError = new ao("", 0, null);
        y51 caught = new y51(flow, onError, 1);
        bo onStart = new bo(2, null, 0);
        a61 started = new a61(onStart, caught);
        pm0 onAd = new pm0(this, null, 1);
        gu.n(FlowKt.flowOn(new a61(started, onAd, 2), this.cacheStore.io), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Same pipeline shape as loadAd, but with the q7 request, the "loadVodAdPolicy" tag passed to
     * ao and pm0 variant 2 as the handler, and no index.
     */
    public final void loadVodAdPolicy(String assetId, String category, AdFlowData adFlowData) {
        ViewHolderModel viewHolderModel = this.interactor;
        q7 request = new q7(null, viewHolderModel, assetId, category, adFlowData);
        FlowWrapper flow = new FlowWrapper(7, request);
        ao onError = new ao("loadVodAdPolicy", 0, null);
        y51 caught = new y51(flow, onError, 1);
        bo onStart = new bo(2, null, 0);
        a61 started = new a61(onStart, caught);
        pm0 onPolicy = new pm0(this, null, 2);
        gu.n(FlowKt.flowOn(new a61(started, onPolicy, 2), this.cacheStore.io), ViewModelKt.getViewModelScope(this));
    }

    public final void collectPositions(Flow flow) {
        // Each call gets its own map, shared by the per-item handler that fills it and the
        // completion handler that receives it.
        HashMap map = new HashMap();
        b3 onEach = new b3(this, map, null, 17);
        Flow flowOn = FlowKt.flowOn(new a61(flow, onEach, 2), this.cacheStore.io);
        // This stage wraps the flow after flowOn, so unlike the per-item handler it is not moved
        // to the IO dispatcher and runs in the collector's context.
        rm0 onComplete = new rm0(this, map, null, 0);
        gu.n(new y51(flowOn, onComplete, 0), ViewModelKt.getViewModelScope(this));
    }

    public final void loadItems(a61 flow) {
        Collection collection = (Collection) this.mutableItems.getValue();
        // A no-op once items is non-empty, so repeated calls do not reload the list; only an empty
        // list lets a new load start.
        if (!collection.isEmpty()) {
            return;
        }
        pm0 onEach = new pm0(this, null, 3);
        gu.n(FlowKt.flowOn(new a61(flow, onEach, 2), this.cacheStore.io), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Subclass hook for reacting to a chosen season.
     */
    public abstract void onSeasonSelected(Season season);

    /**
     * Subclass hook that receives the positions gathered by collectPositions.
     */
    public abstract void onPositionsCollected(HashMap positions);
}

/*
 * Holds the screen state for one video-on-demand title as three MutableStateFlows: the title
 * details, the season currently shown and an episode list, each seeded with an empty value. The
 * constructor reads type, url and optional season and episode ids from saved state. loadVodInfo
 * fetches the title by url off the main thread, and onRefresh repeats that load. The overridden
 * hooks update the current season and stored progress. selectEpisode and reportEpisodeEvent read
 * the title and current season from these flows to start playback, store progress and build a
 * report.
 */
package unnamed;

import java.util.HashMap;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.vod.mediateka.dto.MediatekaEpisode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VodInfoViewModel extends VodPlayerViewModel {
    public final DispatchHolder repository4;
    /**
     * Set to the empty string when saved state has no value, so later length checks never meet
     * null.
     */
    public final String type;
    public final String url;
    /**
     * May be null, because unlike type and url no default is applied.
     */
    public final String seasonId;
    public final String episodeId;
    public final MutableStateFlow vodState;
    /**
     * Same flow object as vodState, not a copy, so writes through either field are seen by both.
     */
    public final MutableStateFlow vodStateRef;
    public final MutableStateFlow episodeState;
    public final MutableStateFlow episodeStateRef;
    public final MutableStateFlow episodeListState;
    public final MutableStateFlow episodeListStateRef;

    public VodInfoViewModel(DispatchHolder dispatchHolder, ProductViewModel productViewModel, PlayerConfig playerConfig, CacheConfig cacheConfig, gn3 savedStateHandleState) {
        super(productViewModel, playerConfig, cacheConfig, savedStateHandleState);
        // Each getClass() call throws NullPointerException at once if that argument is null.
        dispatchHolder.getClass();
        productViewModel.getClass();
        playerConfig.getClass();
        cacheConfig.getClass();
        savedStateHandleState.getClass();
        this.repository4 = dispatchHolder;
        String str = (String) savedStateHandleState.a("type");
        this.type = str == null ? "" : str;
        String str2 = (String) savedStateHandleState.a("url");
        this.url = str2 == null ? "" : str2;
        this.seasonId = (String) savedStateHandleState.a("season_id");
        this.episodeId = (String) savedStateHandleState.a("episode_id");
        applyPromoText(this.promoText);
        // The seed values let readers call getValue() before the first load finishes; the initial
        // season has an empty episode list.
        MutableStateFlow channelStateFlow = StateFlowKt.MutableStateFlow(new VodInfo());
        this.vodState = channelStateFlow;
        this.vodStateRef = channelStateFlow;
        MutableStateFlow channelStateFlow2 = StateFlowKt.MutableStateFlow(new MediatekaSeason(null, null, null, EmptyList.INSTANCE));
        this.episodeState = channelStateFlow2;
        this.episodeStateRef = channelStateFlow2;
        MutableStateFlow channelStateFlow3 = StateFlowKt.MutableStateFlow(new ListState(null));
        this.episodeListState = channelStateFlow3;
        this.episodeListStateRef = channelStateFlow3;
    }

    @Override
    public final void onStateChanged(ContentItem contentItem) {
        contentItem.getClass();
        MediatekaSeason mediatekaSeason;
        // Any item that is not a MediatekaSeason is ignored and leaves the current season
        // unchanged.
        if (contentItem instanceof MediatekaSeason) {
            mediatekaSeason = (MediatekaSeason) contentItem;
        } else {
            mediatekaSeason = null;
        }
        if (mediatekaSeason == null) {
            return;
        }
        MutableStateFlow channelStateFlow = this.episodeState;
        channelStateFlow.setValue(mediatekaSeason);
    }

    @Override
    public final void onProgressLoaded(HashMap hashMap) {
        Long l;
        VodInfo vodInfo = (VodInfo) this.vodState.getValue();
        // Only titles without seasons take this path; the map is keyed by the title id, and a
        // missing entry stores nothing.
        if (vodInfo.seasons.isEmpty() && (l = (Long) hashMap.get(vodInfo.id)) != null) {
            long longValue = l.longValue();
            // A negative position clamps to 0 and is then rejected, so progress is stored only
            // when both position and duration are positive; for example, position 120 with
            // duration 0 stores nothing.
            if (longValue <= 0) {
                longValue = 0;
            }
            if (longValue > 0) {
                Long l2 = vodInfo.duration;
                if (l2 != null) {
                    long longValue2 = l2.longValue();
                    if (longValue2 <= 0) {
                        longValue2 = 0;
                    }
                    if (longValue2 > 0) {
                        storeVodProgress(new VodProgress(longValue, longValue2));
                    }
                }
            }
        }
    }

    /**
     * z is passed through unchanged to VodLoadCoroutine2, which handles each load result.
     */
    public final void loadVodInfo(boolean z) {
        DispatchHolder dispatchHolder = this.repository4;
        dispatchHolder.getClass();
        String str = this.url;
        str.getClass();
        // The fetch by url is wrapped with an error mapper tagged "loadVodInfo". flowOn moves the
        // upstream work to the io dispatcher, and the finished flow is handed with viewModelScope
        // to gu.n.
        gu.n(FlowKt.flowOn(new FlowOperator(new FlowOperator(new FlowStep(2, null, 0), new ErrorHandlingFlow(new FlowWrapper(7, new FetchItemsCoroutine(null, dispatchHolder, str, 3)), new ErrorMapper("loadVodInfo", 0, null), 1)), new VodLoadCoroutine2(this, z, null, 3), 2), this.dispatchers.io), ViewModelKt.getViewModelScope(this));
    }

    /**
     * i indexes vodInfo.seasons and i2 indexes that season's episodes; if either is out of range,
     * getOrNull returns null and nothing happens.
     */
    public final void selectEpisode(VodInfo vodInfo, int i, int i2, Long l) {
        MediatekaSeason mediatekaSeason = (MediatekaSeason) CollectionsKt.getOrNull(vodInfo.seasons, i);
        if (mediatekaSeason != null) {
            MediatekaEpisode episodeItem = (MediatekaEpisode) CollectionsKt.getOrNull(mediatekaSeason.episodes, i2);
            if (episodeItem != null) {
                long position;
                // An explicit position l takes priority over the episode's saved position; with
                // neither, -1 is stored, as it is for an unknown duration.
                if (l != null) {
                    position = l.longValue();
                } else {
                    Long l2 = episodeItem.position;
                    position = l2 != null ? l2.longValue() : -1L;
                }
                Long l3 = episodeItem.duration;
                long duration = l3 != null ? l3.longValue() : -1L;
                // Playback of the season starts before progress, with both indexes, is stored.
                startPlayback(mediatekaSeason, true);
                storeVodProgress(new VodProgress(Integer.valueOf(i), Integer.valueOf(i2), position, duration));
            }
        }
    }

    /**
     * A null episode reports the title itself, so the link, id and duration fall back to the
     * vodInfo values.
     */
    public final void reportEpisodeEvent(MediatekaEpisode episodeItem) {
        VodInfo vodInfo = (VodInfo) this.vodStateRef.getValue();
        Links linkSet;
        Link link;
        String linkUrl;
        if (episodeItem == null || (linkSet = episodeItem.linkSet) == null || (link = linkSet.link) == null || (linkUrl = link.url) == null) {
            linkUrl = vodInfo.linkSet.link.url;
        }
        String itemId;
        if (episodeItem == null || (itemId = episodeItem.id) == null) {
            itemId = vodInfo.id;
        }
        Long l2;
        if (episodeItem == null || (l2 = episodeItem.duration) == null) {
            l2 = vodInfo.duration;
        }
        MutableStateFlow seasonFlow = this.episodeStateRef;
        Integer num2 = ((MediatekaSeason) seasonFlow.getValue()).number;
        // The season number is at least 1, so a missing or zero number counts as season 1.
        int max = Math.max(1, num2 != null ? num2.intValue() : 0);
        // indexOf gives -1 for an episode not in the current season's list. For example, season 3
        // index 4 gives 3004, a null episode gives 1000, and an unlisted episode in season 1 gives
        // 999.
        int indexOf = episodeItem == null ? 0 : ((MediatekaSeason) seasonFlow.getValue()).episodes.indexOf(episodeItem);
        String loginToken = VodPlayerViewModel.getLoginToken();
        String str3 = vodInfo.id;
        String str4 = vodInfo.linkSet.link.url;
        String type = this.type;
        String typeTitle = ImageUrls.typeTitle(type);
        String typeSlug = ImageUrls.typeSlug(this.type);
        String contentTypeName = vodInfo.contentType.getName();
        String title = vodInfo.getTitle();
        boolean z = episodeItem != null;
        String displayTitle = ((MediatekaSeason) seasonFlow.getValue()).getDisplayTitle();
        String str5 = episodeItem != null ? episodeItem.title : null;
        String str6 = episodeItem != null ? episodeItem.description : null;
        // season number times 1000 plus the episode's index within the season
        int i = max * 1000 + indexOf;
        Integer num3 = vodInfo.year;
        String valueOf = num3 != null ? String.valueOf(num3.intValue()) : null;
        String str7 = vodInfo.rating;
        String str8 = (String) CollectionsKt.firstOrNull(vodInfo.genres);
        // The timestamp is taken when the report object is built.
        Long valueOf2 = Long.valueOf(Clock.now());
        PurchaseDto purchaseDto = new PurchaseDto(loginToken, linkUrl, str4, str3, type, typeTitle, typeSlug, contentTypeName, title, z, Integer.valueOf(max), displayTitle, str5, str6, i, valueOf, str7, str8, l2, valueOf2);
        // Throws NullPointerException if neither the episode nor the title has an id.
        itemId.getClass();
        // The report, item id and duration go to MediaFlowCoroutine, launched on the io dispatcher
        // in viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatchers.io, CoroutineStart.DEFAULT, new MediaFlowCoroutine(this, itemId, l2, purchaseDto, null, null));
    }

    /**
     * Delegates straight to the repository after a null check on the id.
     */
    @Override
    public final FlowOperator openStream(String str) {
        str.getClass();
        return this.repository4.fetchMediatekaEntry(str);
    }

    /**
     * The argument is only null-checked; a refresh always reloads this title's own url with true,
     * and is skipped when no url was saved.
     */
    @Override
    public final void onRefresh(String str) {
        str.getClass();
        if (this.url.length() == 0) {
            return;
        }
        loadVodInfo(true);
    }
}

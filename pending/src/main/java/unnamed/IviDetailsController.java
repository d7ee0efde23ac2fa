/*
 * Drives a video-on-demand details screen. onCreateView builds the tab binder and inflates the
 * layout, onViewCreated binds the tabs and starts one view-lifecycle collector per view-model
 * flow, and onUpdate rebuilds the recycler's item list from the view model's current values.
 * playItem, playSeason and playTrailer each read the current vod info, build a PlaybackRequest and
 * pass it to launchPlayback, which starts a coroutine and keeps its Job in loadJob. While that job
 * is active, onUpdate does nothing, and a true "play" entry in the bundle fragment.x makes
 * onUpdate start playback instead of rendering. onItemClicked sends an episode tap to a download
 * menu, a blocked-download message, or a quality choice.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.evrodor.kartinatv.vod.ivi.dto.IviSeason;
import tv.evrodor.kartinatv.vod.ivi.dto.IviVodInfo;
import tv.evrodor.kartinatv.vod.ivi.fragment.IviDetailsFragment;
import androidx.lifecycle.LifecycleKt;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import tv.evrodor.kartinatv.vod.ivi.dto.IviEpisode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * Serves as its own options, state and tab listener, and as the FragmentHost whose getHost returns
 * the wrapped fragment.
 */
public final class IviDetailsController extends BaseBindingFragment implements OptionsChangeListener, StateListener, TabStateListener, FragmentHost {
    public final IviDetailsFragment fragment;
    public final CollectionViewModel collectionViewModel;
    public final IviVodViewModel viewModel;
    public final int columnCount;
    /**
     * Job of the latest playback launch, or null when no launch scope was available. onUpdate
     * returns early while it is active.
     */
    public Job loadJob;

    public IviDetailsController(final IviDetailsFragment fragment, final CollectionViewModel collectionViewModel, final IviVodViewModel viewModel, final DetailsFragmentArgs detailsFragmentArgs) {
        // Fails with NullPointerException at once if collectionViewModel is null.
        collectionViewModel.getClass();
        super(0);
        this.fragment = fragment;
        this.collectionViewModel = collectionViewModel;
        this.viewModel = viewModel;
        // Grid width by device: 5 columns on a tablet, 7 on TV, 3 otherwise. The tablet test runs
        // first, so a device reporting both gets 5.
        this.columnCount = ScreenUtils.isTablet() ? 5 : (ScreenUtils.isTv() ? 7 : 3);
    }

    /**
     * Picks one of three outcomes for an episode tap. If a Download exists and its state isn't
     * RadioType, a popup menu for that download is shown. Otherwise, if downloads are blocked, a
     * snackbar is shown. Otherwise the episode goes to sendStatistics directly, or a quality
     * picker is shown first.
     */
    public final void onItemClicked(final IviEpisode mt, final Download hp, final View view) {
        final FragmentActivity activity = this.fragment.j();
        final DialogManager manager;
        // manager stays null when j() returns null, and the quality picker is then skipped further
        // down.
        if (activity != null) {
            manager = activity.p();
        } else {
            manager = null;
        }
        final String s = mt.title;
        if (hp != null) {
            final MediaType mediaType = hp.state;
            if (!(mediaType instanceof RadioType)) {
                // SeriesType states get a different menu resource than all other non-radio states.
                final int menuRes = mediaType instanceof SeriesType ? 2131689474 : 2131689473;
                final PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.setOnMenuItemClickListener(new DownloadMenuListener(menu, mt, this, 1));
                menu.inflate(menuRes);
                menu.show();
                return;
            }
        }
        final Context context = view.getContext();
        context.getClass();
        if (Downloader.isDownloadBlocked(context)) {
            AppSessionHelper.showSnackbarResource(2132017301, 6, null);
            return;
        }
        final Context context2 = view.getContext();
        context2.getClass();
        // The picker is skipped when there is no manager to show it with, or when the
        // download_quality_ask preference is 1. In both cases the episode goes straight to
        // viewModel.sendStatistics.
        if (manager == null || context2.getSharedPreferences("TorrovoTV", 0).getInt("download_quality_ask", 0) == 1) {
            this.viewModel.sendStatistics(mt);
            return;
        }
        final SettingsDialogFragment listListener = new SettingsDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("title", s);
        listListener.T(arguments);
        listListener.listener = new QualityPickedListener(mt, this, 1);
        listListener.a0(manager, "DownloadQualityPicker");
    }

    /**
     * Plays mt within the season currently held in seasonState, passing that season's whole item
     * list with it. The resume position from getResumePosition, asked with flag b, is scaled by
     * 1000 before it goes into the request, so 95 becomes 95000.
     */
    public final void playSeason(final IviEpisode mt, final boolean b) {
        final IviVodViewModel iviVodViewModel = this.viewModel;
        final Object value = iviVodViewModel.vodInfoFlow.getValue();
        // A value whose hasId() is false counts as no item, and the method returns without
        // playing.
        final IviVodInfo vodInfo = ((IviVodInfo) value).hasId() ? (IviVodInfo) value : null;
        if (vodInfo != null) {
            final Object s = iviVodViewModel.seasonState.getValue();
            // A season id of 0 or below likewise counts as no selected season.
            final IviSeason seasonState = ((IviSeason) s).id > 0L ? (IviSeason) s : null;
            if (seasonState == null) {
                return;
            }
            final List items = seasonState.items;
            final String displayTitle = seasonState.displayTitle();
            final String playBackInfo = Downloader.formatSubtitle(Preconditions.buildSubtitle(vodInfo, displayTitle));
            final long v = iviVodViewModel.getResumePosition(mt.id, mt.getContentId(), b);
            final Regex non_WORD_PATTERN = UiUtils.NON_WORD_PATTERN;
            this.launchPlayback(new PlaybackRequest(SeasonType.SEASON, displayTitle, playBackInfo, vodInfo, mt, items, null, v * 1000L, iviVodViewModel.adFlowData, 192));
        }
    }

    /**
     * Starts playback from the saved watch position. For a series, the saved season and episode
     * indexes each default to 0, so with no saved position the first episode of the first season
     * is looked up. If either lookup yields null, the code falls through and plays the item as a
     * whole, resuming by the first localization's contentId.
     */
    public final void playItem() {
        final IviVodViewModel iviVodViewModel = this.viewModel;
        final Object vodInfo = iviVodViewModel.vodInfoFlow.getValue();
        final IviVodInfo vodInfo2 = ((IviVodInfo) vodInfo).hasId() ? (IviVodInfo) vodInfo : null;
        if (vodInfo2 == null) {
            return;
        }
        final WatchPosition value = (WatchPosition) iviVodViewModel.watchPositionState.state.getValue();
        if (vodInfo2.isSeries()) {
            final ArrayList seasons = vodInfo2.seasons;
            Integer seasonIndex;
            final int intValue;
            if (value != null && (seasonIndex = value.seasonIndex) != null) {
                intValue = seasonIndex;
            } else {
                intValue = 0;
            }
            final IviSeason season = (IviSeason) CollectionsExt.getOrNull(intValue, seasons);
            List items;
            final IviEpisode episode;
            if (season != null && (items = season.items) != null) {
                Integer episodeIndex;
                final int episodeIntValue;
                if (value != null && (episodeIndex = value.episodeIndex) != null) {
                    episodeIntValue = episodeIndex;
                } else {
                    episodeIntValue = 0;
                }
                episode = (IviEpisode) CollectionsExt.getOrNull(episodeIntValue, items);
            } else {
                episode = null;
            }
            if (episode != null) {
                // playSeason reads the season from seasonState rather than from its argument, so
                // the season is selected before the call.
                iviVodViewModel.selectSeason(season, false);
                this.playSeason(episode, true);
                return;
            }
        }
        final String id = vodInfo2.id;
        final String title = vodInfo2.title;
        String s2 = title;
        if (title == null) {
            // A missing title becomes an empty string in the request.
            s2 = "";
        }
        final String string = Downloader.formatSubtitle(Preconditions.buildSubtitle(vodInfo2, null));
        final Localization localization = (Localization) CollectionsExt.firstOrNull(vodInfo2.localizations);
        long r2;
        if (localization != null) {
            r2 = localization.contentId;
        }
        else {
            // With no localizations, -1 is passed to the resume lookup as the content id.
            r2 = -1L;
        }
        final long v2 = iviVodViewModel.getResumePosition(id, r2, false);
        final Regex non_WORD_PATTERN = UiUtils.NON_WORD_PATTERN;
        this.launchPlayback(new PlaybackRequest(SeasonType.ITEM, s2, string, vodInfo2, null, null, null, v2 * 1000L, iviVodViewModel.adFlowData, 240));
    }

    /**
     * Plays the trailer described by iviAdditionalData, starting at 0. It passes null where the
     * other play methods pass viewModel.adFlowData, and it still needs a current vod info with an
     * id.
     */
    public final void playTrailer(final IviAdditionalData iviAdditionalData) {
        iviAdditionalData.getClass();
        final IviVodViewModel iviVodViewModel = this.viewModel;
        final Object vodInfo = iviVodViewModel.vodInfoFlow.getValue();
        final IviVodInfo vodInfo2 = ((IviVodInfo) vodInfo).hasId() ? (IviVodInfo) vodInfo : null;
        if (vodInfo2 == null) {
            return;
        }
        final String title = iviAdditionalData.title;
        this.launchPlayback(new PlaybackRequest(SeasonType.TRAILER, title, Downloader.formatSubtitle(Preconditions.buildSubtitle(vodInfo2, null)), vodInfo2, null, null, iviAdditionalData, 0L, null, 944));
    }

    /**
     * The id checked is the episode's id when there is one, else the vod info's id. With "play"
     * true in fragment.x, playback only goes on if that id is a key of playableItems. Without that
     * flag, no check is made.
     */
    public final void launchPlayback(final PlaybackRequest request) {
        final IviEpisode video = request.video;
        String id;
        if (video == null || (id = video.id) == null) {
            id = request.vodInfo.id;
        }
        final BaseBundle x = this.fragment.x;
        if (x != null && x.getBoolean("play")) {
            id.getClass();
            if (!((Map) this.viewModel.playableItems.getValue()).containsKey(id)) {
                return;
            }
        }
        final LaunchScope scope = this.getLaunchScope();
        // If getLaunchScope returns null, nothing is launched and loadJob is reset to null.
        this.loadJob = scope != null ? BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppCoroutine(this, request, null, 18)) : null;
    }

    @Override
    public final void onStateChanged(final boolean b) {
        final IviVodViewModel viewModel = this.viewModel;
        viewModel.loadInfo(b);
        viewModel.loadFavorites();
    }

    @Override
    public final void render(final TabInfo tabInfo) {
        final IviVodViewModel viewModel = this.viewModel;
        final TabInfo lf = viewModel.getCurrentTab();
        if (lf == null) {
            return;
        }
        final int id = lf.id;
        if (id == 2132017721) {
            viewModel.loadSeries((IviSeason) viewModel.seasonState.getValue());
            return;
        }
        if (id == 2132017688) {
            viewModel.loadRelated((IviVodInfo) viewModel.vodInfoState.getValue());
            return;
        }
        BaseViewModel.requestRefresh(viewModel.refreshEvents);
    }

    @Override
    public final void onUpdate() {
        final IviVodViewModel viewModel = this.viewModel;
        if (!UiUtils.hasLoadedContent(viewModel.contentState)) {
            final Object value = viewModel.vodInfoFlow.getValue();
            final IviVodInfo vodInfo = ((IviVodInfo) value).hasId() ? (IviVodInfo) value : null;
            if (vodInfo == null) {
                return;
            }
            final Job loadJob = this.loadJob;
            if (loadJob != null && loadJob.isActive()) {
                return;
            }
            final BaseBundle x = this.fragment.x;
            if (x != null && x.getBoolean("play")) {
                this.playItem();
                return;
            }
            final IviSeason seasonState = (IviSeason) viewModel.seasonState.getValue();
            IviSeason seasonState2 = seasonState;
            // A season id of 0 or below is passed to the builder as null.
            if (seasonState.id <= 0L) {
                seasonState2 = null;
            }
            final ArrayList g = (ArrayList) viewModel.similarItems.getValue();
            final Iterator iterator = ((List) viewModel.favorites.getValue()).iterator();
            Object favorite = null;
            // Linear search of favorites by id. The first match marks the item as a favorite for
            // the builder.
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                if (Intrinsics.areEqual(((FavoriteItem) next).id, vodInfo.id)) {
                    favorite = next;
                    break;
                }
            }
            final boolean b = favorite != null;
            final boolean booleanValue = (Boolean) viewModel.expandedState.state.getValue();
            final ArrayList c = (ArrayList) viewModel.tabs.getValue();
            final TabInfo tabInfo = (TabInfo) viewModel.selectedTab.getValue();
            TabInfo selected = tabInfo;
            // A selected tab with id 0 counts as none, and the first entry of tabs is used
            // instead.
            if (tabInfo.id == 0) {
                selected = null;
            }
            if (selected == null) {
                selected = (TabInfo) CollectionsExt.firstOrNull(c);
            }
            c.getClass();
            final RootViewProvider a = (RootViewProvider) this.binding;
            a.getClass();
            // Puts a new VodDetailsItemsBuilder, fed with the values read above, on the recycler
            // of the bound layout.
            UiUtils.setupEpoxyController(((FragmentHomeBinding) a).recycler, new VodDetailsItemsBuilder(vodInfo, this, b, booleanValue, selected, c, seasonState2, g, 0));
        }
    }

    @Override
    public final BindingFragment getHost() {
        return this.fragment;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final GridSpacing spacing = new GridSpacing(0);
        final SetProgressReference progressReference = new SetProgressReference(2, this, IviDetailsController.class, "setProgress", "setProgress(JJ)V", 0, 0);
        this.presenter = new TabContentBinder(this.fragment, this.collectionViewModel, this, this, this, this, spacing, this.columnCount, progressReference);
        final FragmentHomeBinding homeBinding = FragmentHomeBinding.inflate(this.fragment.P().getLayoutInflater(), null);
        this.binding = homeBinding;
        final SwipeRefreshLayout root = homeBinding.root;
        root.getClass();
        return root;
    }

    @Override
    public final void onViewCreated(final View view) {
        view.getClass();
        final HomePresenter b = (HomePresenter) this.presenter;
        b.getClass();
        final TabContentBinder binder = (TabContentBinder) b;
        final RootViewProvider a = (RootViewProvider) this.binding;
        a.getClass();
        final FragmentHomeBinding fragmentHomeBinding = (FragmentHomeBinding) a;
        final IviVodViewModel viewModel = this.viewModel;
        binder.bindTabs(fragmentHomeBinding, viewModel.contentState, viewModel.expandedState, viewModel.selectedTab);
        final MutableStateFlow vodInfoFlow = viewModel.vodInfoFlow;
        final ViewLifecycleHolder owner = this.getViewLifecycleOwner();
        owner.initialize();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector(owner, vodInfoFlow, null, this, 0));
        final MutableStateFlow similarItems = viewModel.similarItems;
        final ViewLifecycleHolder owner2 = this.getViewLifecycleOwner();
        owner2.initialize();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner2.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector(owner2, similarItems, null, this, 1));
        final MutableStateFlow favorites = viewModel.favorites;
        final ViewLifecycleHolder owner3 = this.getViewLifecycleOwner();
        owner3.initialize();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner3.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector(owner3, favorites, null, this, 2));
        final MutableStateFlow seasonState = viewModel.seasonState;
        final ViewLifecycleHolder owner4 = this.getViewLifecycleOwner();
        owner4.initialize();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner4.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector(owner4, seasonState, null, this, 3));
        final StateHolder downloadsState = viewModel.downloadsState;
        final ViewLifecycleHolder owner5 = this.getViewLifecycleOwner();
        owner5.initialize();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner5.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector(owner5, downloadsState, null, this, 4));
        final StateHolder watchPositionState = viewModel.watchPositionState;
        final ViewLifecycleHolder owner6 = this.getViewLifecycleOwner();
        owner6.initialize();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner6.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector(owner6, watchPositionState, null, this, 5));
        final StateHolder messagesState = viewModel.messagesState;
        final ViewLifecycleHolder owner7 = this.getViewLifecycleOwner();
        owner7.initialize();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner7.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector(owner7, messagesState, null, this, 6));
    }
}

/*
 * Drives a video details screen: it inflates the layout, binds seven view-model flows to the view
 * lifecycle, rebuilds the content list on update and starts playback of an episode, the whole item
 * or a trailer. playEpisode, playDefault and playTrailer each build a PlaybackRequest and pass it
 * to launchPlayback. launchPlayback applies the "play" argument gate and stores the launched
 * ResumableTask in loadJob, and onUpdate skips rebuilding while that job is active. onCreateView
 * must run before onViewCreated, because the latter reads the contentBinder and binding it
 * assigns.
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

import tv.evrodor.kartinatv.vod.start.dto.StartSeason;
import tv.evrodor.kartinatv.vod.start.fragment.StartDetailsFragment;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import tv.evrodor.kartinatv.vod.start.dto.StartEpisode;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class StartDetailsPresenter extends BaseBindingFragment implements OptionsChangeListener, StateListener, TabStateListener, FragmentHost {
    /**
     * Holds the latest playback launch; it is null before any launch and when no scope was
     * available.
     */
    public Job loadJob;
    public final StartDetailsFragment fragment;
    public final CollectionViewModel options;
    public final VodDetailsViewModel viewModel;
    public final DetailsNavigator navigator;
    /**
     * Grid columns: 3 by default, 5 when wide and 7 when extra wide. The wide check comes first,
     * so 5 wins if both report true.
     */
    public final int spanCount;

    public StartDetailsPresenter(StartDetailsFragment startDetailsFragment, CollectionViewModel collectionViewModel, VodDetailsViewModel vodDetailsViewModel, DetailsNavigator detailsNavigator) {
        super(0);
        // Throws on a null collection view model before any field is set.
        collectionViewModel.getClass();
        this.options = collectionViewModel;
        this.fragment = startDetailsFragment;
        this.viewModel = vodDetailsViewModel;
        this.navigator = detailsNavigator;
        int i = 3;
        if (NavArgsBundleFactory.isWideLayout()) {
            i = 5;
        } else if (NavArgsBundleFactory.isExtraWideLayout()) {
            i = 7;
        }
        this.spanCount = i;
    }

    public final BindingFragment getHost() {
        return this.fragment;
    }

    @Override
    public void onUpdate() {
        VodDetailsViewModel vodDetailsViewModel = this.viewModel;
        // Skips rebuilding when hasLoadedContent reports true for the load state.
        if (UiUtils.hasLoadedContent(vodDetailsViewModel.loadState)) {
            return;
        }
        VodItem vodItem = (VodItem) vodDetailsViewModel.currentDetails.getValue();
        // A not-yet-loaded item is treated like no item, so nothing is built.
        VodItem loadedItem = vodItem.isLoaded() ? vodItem : null;
        if (loadedItem == null) {
            return;
        }
        Job job = this.loadJob;
        // A rebuild happens only when no playback launch is running; an active loadJob leaves the
        // list as it is.
        if (job == null || !job.isActive()) {
            StartDetailsFragment startDetailsFragment = this.fragment;
            BaseBundle baseBundle = startDetailsFragment.x;
            // With the "play" argument set, the screen plays straight away instead of building the
            // list.
            if (baseBundle != null && baseBundle.getBoolean("play")) {
                playDefault();
                return;
            }
            VodDetailsViewModel vodDetailsViewModel2 = this.viewModel;
            StartSeason season = (StartSeason) vodDetailsViewModel2.selectedSeason.getValue();
            // A season whose uid is empty stands for "no season selected" and becomes null.
            StartSeason selectedSeason = season.getUid().length() <= 0 ? null : season;
            ArrayList arrayList = (ArrayList) vodDetailsViewModel2.relatedItems.getValue();
            Iterator it = ((List) this.viewModel.favorites.getValue()).iterator();
            Object obj;
            // Linear search for a favourite with the item's id, e.g. favourites with ids a and b
            // and an item with id b give a match on the second entry and z = true.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                Object next = it.next();
                if (ObjectUtils.areEqual(((FavoriteItem) next).id, loadedItem.id)) {
                    obj = next;
                    break;
                }
            }
            boolean z = obj != null;
            boolean booleanValue = ((Boolean) this.viewModel.optionEnabled.r.getValue()).booleanValue();
            ArrayList arrayList2 = (ArrayList) this.viewModel.tabs.getValue();
            TabInfo tabInfo = (TabInfo) this.viewModel.selectedTab.getValue();
            // titleRes 0 marks an unset tab; the first tab is used instead, or null when the tab
            // list is empty.
            if (tabInfo.titleRes == 0) {
                tabInfo = null;
            }
            if (tabInfo == null) {
                tabInfo = (TabInfo) CollectionsKt.firstOrNull(arrayList2);
            }
            arrayList2.getClass();
            RootViewProvider rootViewProvider = (RootViewProvider) this.binding;
            rootViewProvider.getClass();
            // The builder receives a snapshot of these values; later flow changes need another
            // onUpdate to appear.
            UiUtils.setupEpoxyController(((FragmentHomeBinding) rootViewProvider).contentList, new VodDetailsItemsBuilder(loadedItem, this, z, booleanValue, tabInfo, arrayList2, selectedSeason, arrayList, 1));
        }
    }

    /**
     * z is passed to getResumePosition as its third argument; playDefault passes true.
     */
    public void playEpisode(StartEpisode videoDetails, boolean z) {
        Long duration;
        VodDetailsViewModel vodDetailsViewModel = this.viewModel;
        VodItem vodItem = (VodItem) vodDetailsViewModel.currentDetails.getValue();
        VodItem loadedItem = vodItem.isLoaded() ? vodItem : null;
        if (loadedItem == null) {
            return;
        }
        StartSeason season = (StartSeason) vodDetailsViewModel.selectedSeason.getValue();
        StartSeason selectedSeason = season.getUid().length() <= 0 ? null : season;
        // Episodes can only be played inside a selected season, so with none selected nothing
        // starts.
        if (selectedSeason == null) {
            return;
        }
        List list = selectedSeason.getItems();
        List parts = StringsKt.split(selectedSeason.getTitle(), new String[]{": "}, false, 0);
        Integer num = 1;
        // Season titles look like "<prefix>: <name>"; prefer the part after the separator
        String str2 = (String) CollectionsKt.getOrNull(parts, num.intValue());
        // With no ": " in the title the split gives one element, index 1 is missing and the full
        // title is used; "A: B: C" yields "B".
        if (str2 == null) {
            str2 = selectedSeason.getTitle();
        }
        String payload = ImageLoader.encode(ParcelWriter.describe(loadedItem, str2));
        String str3 = videoDetails.id;
        Long l = videoDetails.durationMs;
        if (l != null) {
            long longValue = l.longValue();
            Regex dateFormatHolder = UiUtils.NON_WORD_PATTERN;
            // Milliseconds to whole seconds, e.g. 125500 becomes 125; the resume position returned
            // for it is multiplied by 1000 when the request is built.
            duration = Long.valueOf(longValue / 1000);
        } else {
            duration = null;
        }
        long resumePosition = vodDetailsViewModel.getResumePosition(str3, duration, z);
        Regex dateFormatHolder = UiUtils.NON_WORD_PATTERN;
        // Source SEASON carries the season's display title, the full episode list and the view
        // model's ad flow data.
        launchPlayback(new PlaybackRequest(PlaybackSource.SEASON, str2, payload, loadedItem, videoDetails, list, null, resumePosition * 1000, vodDetailsViewModel.adFlowData, 192));
    }

    /**
     * Resumes from lastPosition when it points at a real episode, otherwise plays the item itself
     * with source ITEM.
     */
    public void playDefault() {
        VodDetailsViewModel vodDetailsViewModel = this.viewModel;
        VodItem vodItem = (VodItem) vodDetailsViewModel.currentDetails.getValue();
        VodItem loadedItem = vodItem.isLoaded() ? vodItem : null;
        if (loadedItem == null) {
            return;
        }
        List list = loadedItem.seasons;
        WatchPosition watchPosition = (WatchPosition) vodDetailsViewModel.lastPosition.r.getValue();
        StartEpisode videoDetails = null;
        if (!list.isEmpty()) {
            Integer num = 0;
            // With a position, num takes seasonIndex, or 0 if that is null; without a position it
            // stays 0. For example, seasonIndex 2 with only two seasons makes getOrNull return
            // null and falls through to item playback.
            if (watchPosition != null && (num = watchPosition.seasonIndex) == null) {
                num = 0;
            }
            int intValue = num.intValue();
            StartSeason season = (StartSeason) CollectionsKt.getOrNull(list, intValue);
            List list2 = season == null ? null : season.getItems();
            StartEpisode videoDetails2 = null;
            if (list2 != null) {
                Integer num2 = 0;
                if (watchPosition != null && (num2 = watchPosition.episodeIndex) == null) {
                    num2 = 0;
                }
                videoDetails2 = (StartEpisode) CollectionsKt.getOrNull(list2, num2.intValue());
            }
            if (videoDetails2 != null) {
                videoDetails = videoDetails2;
            }
            if (videoDetails != null) {
                // playEpisode reads the selected season from the view model, so the chosen season
                // is selected before it is called.
                vodDetailsViewModel.selectSeason(season, false);
                playEpisode(videoDetails, true);
                return;
            }
        }
        String str = loadedItem.id;
        String str2 = loadedItem.title;
        String payload = ImageLoader.encode(ParcelWriter.describe(loadedItem, null));
        // false is passed as the third getResumePosition argument here, unlike the episode path;
        // the result is scaled by 1000 like the episode's.
        long v = vodDetailsViewModel.getResumePosition(str, loadedItem.duration, false);
        Regex dateFormatHolder = UiUtils.NON_WORD_PATTERN;
        launchPlayback(new PlaybackRequest(PlaybackSource.ITEM, str2, payload, loadedItem, null, null, null, v * 1000, vodDetailsViewModel.adFlowData, 240));
    }

    public void playTrailer(Trailer trailer) {
        trailer.getClass();
        VodDetailsViewModel vodDetailsViewModel = this.viewModel;
        VodItem vodItem = (VodItem) vodDetailsViewModel.currentDetails.getValue();
        VodItem loadedItem = vodItem.isLoaded() ? vodItem : null;
        if (loadedItem == null) {
            return;
        }
        // Trailers always start at 0 and carry no ad flow data.
        launchPlayback(new PlaybackRequest(PlaybackSource.TRAILER, trailer.title, ImageLoader.encode(ParcelWriter.describe(loadedItem, null)), loadedItem, null, null, trailer, 0L, null, 944));
    }

    public void launchPlayback(PlaybackRequest playbackRequest) {
        String str;
        StartEpisode videoDetails = playbackRequest.episode;
        VodItem vodItem = playbackRequest.item;
        // The playback id is the episode id when there is one, else the item id.
        if (videoDetails == null || (str = videoDetails.id) == null) {
            str = vodItem.id;
        }
        BaseBundle baseBundle = this.fragment.x;
        // When opened with the "play" argument, only ids known to playableItems are started
        if (baseBundle != null && baseBundle.getBoolean("play")) {
            str.getClass();
            if (!((Map) this.viewModel.playableItems.getValue()).containsKey(str)) {
                return;
            }
        }
        u12 scope = getScope();
        // With no scope nothing is launched and loadJob becomes null, so onUpdate is no longer
        // blocked.
        this.loadJob = scope != null ? BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableTask(playbackRequest, this, null, 7)) : null;
    }

    @Override
    public void onStateChanged(boolean z) {
        // Details are requested before favourites, passing z through to loadVodInfo.
        this.viewModel.loadVodInfo(z);
        this.viewModel.loadFavorites();
    }

    @Override
    public void render(TabInfo tabInfo) {
        // The tabInfo argument is not read; only the view model's selected tab decides, and
        // related items reload only for the tab whose titleRes equals the constant in the
        // condition.
        TabInfo selectedTab = this.viewModel.getSelectedTab();
        if (selectedTab != null && selectedTab.titleRes == 2132017688) {
            this.viewModel.loadRelated((VodItem) this.viewModel.detailsState.getValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CollectionViewModel collectionViewModel = this.options;
        StartDetailsFragment startDetailsFragment = this.fragment;
        // This presenter fills four listener roles of the binder, and setProgress(long, long) is
        // handed over as a bound method reference.
        this.contentBinder = new TabContentBinder(startDetailsFragment, collectionViewModel, this, this, this, this, new GridOptions(0), this.spanCount, new BoundMethodReference(2, this, StartDetailsPresenter.class, "setProgress", "setProgress(JJ)V", 0, 5));
        // Inflated with no parent; the swipe-refresh root returned below becomes the fragment's
        // view.
        FragmentHomeBinding fragmentHomeBinding = FragmentHomeBinding.inflate(startDetailsFragment.P().getLayoutInflater(), null);
        this.binding = fragmentHomeBinding;
        SwipeRefreshLayout root = fragmentHomeBinding.root;
        root.getClass();
        return root;
    }

    @Override
    public void onViewCreated(View view) {
        view.getClass();
        TabContentBinder tabContentBinder = (TabContentBinder) this.contentBinder;
        tabContentBinder.getClass();
        FragmentHomeBinding fragmentHomeBinding = (FragmentHomeBinding) this.binding;
        fragmentHomeBinding.getClass();
        // The binder observes load state, the option flag and the selected tab itself, separately
        // from the seven collectors below.
        tabContentBinder.bind(fragmentHomeBinding, this.viewModel.loadState, this.viewModel.optionEnabled, this.viewModel.selectedTab);
        VodDetailsViewModel vodDetailsViewModel = this.viewModel;
        MutableStateFlow currentDetails = vodDetailsViewModel.currentDetails;
        LifecycleOwner owner = getViewLifecycleOwner();
        owner.getLifecycle();
        // Each collector runs in the view lifecycle's coroutine scope, so it is cancelled when the
        // view is destroyed; the last argument, 0 to 6, tells LifecycleRepeatCoroutine which flow
        // it handles.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleRepeatCoroutine(owner, currentDetails, null, this, 0));
        VodDetailsViewModel vodDetailsViewModel2 = this.viewModel;
        MutableStateFlow relatedItems = vodDetailsViewModel2.relatedItems;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        owner2.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner2.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleRepeatCoroutine(owner2, relatedItems, null, this, 1));
        VodDetailsViewModel vodDetailsViewModel3 = this.viewModel;
        MutableStateFlow favorites = vodDetailsViewModel3.favorites;
        LifecycleOwner owner3 = getViewLifecycleOwner();
        owner3.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner3.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleRepeatCoroutine(owner3, favorites, null, this, 2));
        VodDetailsViewModel vodDetailsViewModel4 = this.viewModel;
        MutableStateFlow selectedSeason = vodDetailsViewModel4.selectedSeason;
        LifecycleOwner owner4 = getViewLifecycleOwner();
        owner4.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner4.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleRepeatCoroutine(owner4, selectedSeason, null, this, 3));
        VodDetailsViewModel vodDetailsViewModel5 = this.viewModel;
        StateFlow statusUpdates = vodDetailsViewModel5.statusUpdates;
        LifecycleOwner owner5 = getViewLifecycleOwner();
        owner5.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner5.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleRepeatCoroutine(owner5, statusUpdates, null, this, 4));
        VodDetailsViewModel vodDetailsViewModel6 = this.viewModel;
        StateFlow lastPosition = vodDetailsViewModel6.lastPosition;
        LifecycleOwner owner6 = getViewLifecycleOwner();
        owner6.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner6.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleRepeatCoroutine(owner6, lastPosition, null, this, 5));
        VodDetailsViewModel vodDetailsViewModel7 = this.viewModel;
        StateFlow eventUpdates = vodDetailsViewModel7.eventUpdates;
        LifecycleOwner owner7 = getViewLifecycleOwner();
        owner7.getLifecycle();
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner7.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleRepeatCoroutine(owner7, eventUpdates, null, this, 6));
    }

    public void showItemActions(StartEpisode videoDetails, Download download, View view) {
        ab activity = this.fragment.j();
        // p stays null when j() returns null, which later sends downloads straight to
        // startPlayback.
        o91 p = activity != null ? activity.p() : null;
        String title = videoDetails.title;
        if (download != null) {
            DownloadState downloadState = download.state;
            // An existing download in any state other than RadioType gets a popup menu, with
            // SeriesType choosing one of the two menu resources; this check comes before the
            // blocked check, so the menu still appears when downloads are blocked.
            if (!(downloadState instanceof RadioType)) {
                int i = downloadState instanceof SeriesType ? 2131689474 : 2131689473;
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.setOnMenuItemClickListener(new DownloadMenuClickListener(popupMenu, videoDetails, this, 1));
                popupMenu.inflate(i);
                popupMenu.show();
                return;
            }
        }
        Context context = view.getContext();
        context.getClass();
        // When downloads are blocked for this context, only a snackbar is shown.
        if (ImageLoader.isDownloadBlocked(context)) {
            AppSessionHelper.showSnackbarResource(2132017301, 6, null);
            return;
        }
        Context context2 = view.getContext();
        context2.getClass();
        // The quality picker is skipped when p is null or the stored download_quality_ask value is
        // 1, and the download starts directly.
        if (p == null || context2.getSharedPreferences("TorrovoTV", 0).getInt("download_quality_ask", 0) == 1) {
            this.viewModel.startPlayback(videoDetails);
            return;
        }
        SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        settingsDialogFragment.T(bundle);
        // The picker gets the episode title in its arguments, and its listener carries the episode
        // and this presenter.
        settingsDialogFragment.listener = new QualitySelectedListener(videoDetails, this, 1);
        settingsDialogFragment.a0(p, "DownloadQualityPicker");
    }
}

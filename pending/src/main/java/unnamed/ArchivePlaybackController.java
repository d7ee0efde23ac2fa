/*
 * Runs an archive and live playback screen on top of BaseFragment2. attach wires click listeners,
 * registers observers on the Repository2 view model and starts a screen-open request; release
 * reverses these steps and cancels loadJob. Playback changes from seeks, duration events, retries
 * and data updates usually copy the shared AccountInfo, set startTime and position, and pass the
 * copy to applyPlaybackState. That method may stop to show a parental dialog; otherwise it chooses
 * between the archive position and live time, rebuilds the stream link and hands the state to the
 * view model. showProgramInfo and buildDayPicker fill the info panel and the 17-day picker, using
 * dayStartEpoch set by selectDay.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.evrodor.kartinatv.base.binding.list.EpoxyAsyncController;
import tv.evrodor.kartinatv.base.view.DimensionRecyclerView;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import com.airbnb.epoxy.EpoxyController;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import tv.evrodor.kartinatv.ad.dto.ChannelAdPolicy;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.base.dto.Link;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import kotlin.collections.CollectionsKt;

public final class ArchivePlaybackController extends BaseFragment2 {
    /**
     * Cleared and dropped in release; showProgramInfo drops the reference without clearing it.
     */
    public SubscriptionBag pendingSubscription;
    /**
     * Whether the last channel that passed applyPlaybackState was protected. When parent_mode is
     * not 0, a true value lets the next protected channel play without the password dialog. retry
     * resets it to false.
     */
    public boolean isProtectedChannel;
    /**
     * At most one load job is tracked; restartLoadJob cancels the previous one before it stores a
     * new one.
     */
    public Job loadJob;
    /**
     * Start of the selected day in epoch seconds, written by selectDay; buildDayPicker multiplies
     * it by 1000 to compare it with the picker's millisecond dates.
     */
    public long dayStartEpoch;
    /**
     * Resolved lazily on first getValue through getArchiveViewModel, so no view model exists
     * before the first use.
     */
    public final ViewModelLazy archiveViewModel;
    public final ViewModelLazy sharedViewModel;
    public final ViewModelLazy userViewModel;
    /**
     * Set to true by the constructor and by onStop; set to false only when selectDay is called
     * with isActionBarPanel true.
     */
    public boolean initialLoad;
    /**
     * Stays -1 until buildDayPicker finds the selected day among its 17 entries, and is set back
     * to -1 when the day is not in the list.
     */
    public int selectedDayIndex;
    /**
     * The observers are kept as final fields because release must pass the same instances to
     * removeObserver that attach registered.
     */
    public final BindingObserver bindingStateObserver;
    public final BindingObserver bindingEventObserver;
    public final ControllerObserver statusObserver;
    public final ControllerObserver loadingObserver;
    public final ControllerObserver daysObserver;
    public final ControllerObserver epgObserver;
    public final ControllerObserver channelsObserver;
    public final ControllerObserver playbackStateObserver;
    /**
     * Detached from the program list's controller in scrollToSelectedDay after the target index is
     * handed to the layout manager.
     */
    public final ModelBuildCallback scrollOnBuildListener;

    /**
     * Each ViewModelLazy gets its own set of factory providers, and each provider has a distinct
     * integer key. Nothing is created here until a view model's getValue is called.
     */
    public ArchivePlaybackController(MainActivity mainActivity, PlayerActivityBinding mainLayoutBinding, CollectionViewModel collectionViewModel) {
        super(mainActivity, mainLayoutBinding, collectionViewModel);
        ViewModelFactoryProvider archiveFactory = new ViewModelFactoryProvider(mainActivity, 21);
        archiveViewModel = new ViewModelLazy(KotlinClassRefs.get(Repository2.class),
                new ViewModelFactoryProvider(mainActivity, 22),
                archiveFactory,
                new ViewModelFactoryProvider(mainActivity, 23));
        ViewModelFactoryProvider sharedFactory = new ViewModelFactoryProvider(mainActivity, 24);
        sharedViewModel = new ViewModelLazy(KotlinClassRefs.get(ChannelSearchViewModel.class),
                new ViewModelFactoryProvider(mainActivity, 25),
                sharedFactory,
                new ViewModelFactoryProvider(mainActivity, 26));
        ViewModelFactoryProvider userFactory = new ViewModelFactoryProvider(mainActivity, 27);
        userViewModel = new ViewModelLazy(KotlinClassRefs.get(PlayerViewModel.class),
                new ViewModelFactoryProvider(mainActivity, 28),
                userFactory,
                new ViewModelFactoryProvider(mainActivity, 29));
        initialLoad = true;
        selectedDayIndex = -1;
        // Both binding observers wrap the same layout binding and differ only by their integer
        // selector; the other observers are keyed on this controller.
        bindingStateObserver = new BindingObserver(mainLayoutBinding, 0, this);
        bindingEventObserver = new BindingObserver(mainLayoutBinding, 1, this);
        statusObserver = new ControllerObserver(this, 1);
        loadingObserver = new ControllerObserver(this, 2);
        daysObserver = new ControllerObserver(this, 3);
        epgObserver = new ControllerObserver(this, 4);
        channelsObserver = new ControllerObserver(this, 5);
        playbackStateObserver = new ControllerObserver(this, 0);
        scrollOnBuildListener = new ModelBuildCallback(4, this);
    }

    /**
     * Cancels any running job first, so the old and new loads never run together. The new job runs
     * in the host lifecycle's coroutine scope, so it also ends when that lifecycle is destroyed.
     */
    public static void restartLoadJob(ArchivePlaybackController z) {
        Job job = z.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        z.loadJob = BuildersKt.launch(LifecycleKt.getCoroutineScope(z.activity.hostLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CoroutineTask2(z, null, 17));
    }

    /**
     * A null EPG value is replaced by an empty ProgramList, so showProgramInfo always receives a
     * list.
     */
    public static void refreshEpg(ArchivePlaybackController z) {
        ProgramList programList = (ProgramList) z.getArchiveViewModel().epg.value();
        z.showProgramInfo(programList == null ? new ProgramList() : programList);
    }

    @Override
    public final void onStop() {
        // Stopping marks the next load as initial again and starts a fresh load job instead of
        // only cancelling the old one.
        initialLoad = true;
        restartLoadJob(this);
    }

    /**
     * Asks for the ad URL of the current channel at the current play time. Live play uses the
     * server's live time, shifted by timeShift only when the channel allows it; archive play uses
     * position plus offsetMs.
     */
    @Override
    public final void onIndexChanged(int playlistIndex) {
        Repository2 repo = getArchiveViewModel();
        int torrovoChannelId = ((AccountInfo) getData()).channel.id;
        AccountInfo lVar22 = (AccountInfo) getData();
        long offset = this.offsetMs;
        long timeMs;
        if (lVar22.live) {
            timeMs = ServerClock.liveTime(lVar22.channel.timeShiftEnabled ? lVar22.timeShift : 0);
        } else {
            timeMs = lVar22.position + offset;
        }

        ViewHolderModel i = repo.adRepository;
        AdUrlRequest repoCallback = new AdUrlRequest(null, i, torrovoChannelId, timeMs, playlistIndex);
        FlowWrapper repoSource = new FlowWrapper(7, repoCallback);
        // Flow errors are logged under this tag instead of ending the view-model scope.
        ErrorLogger exceptionMessagePattern = new ErrorLogger("loadChannelsAdUrl", 0, null);
        FlowCatch exceptionHandlerFlow = new FlowCatch(repoSource, exceptionMessagePattern, 1);
        FlowDefaults startDefaults = new FlowDefaults(2, null, 0);
        FlowChain resumeWithFallback = new FlowChain(startDefaults, exceptionHandlerFlow);
        ResultHandler2 startAction2 = new ResultHandler2(repo, null, 1);
        // The chain runs on the IO dispatcher inside the view model's scope, so it stops when the
        // view model is cleared.
        FlowLauncher.launchIn(FlowContext.flowOn(new FlowChain(resumeWithFallback, startAction2, 2), repo.dispatchers.io),
                ViewModelKt.getViewModelScope(repo));
    }

    /**
     * Sends a playback analytics event. The mode label is live, teleteka when paused, or archive
     * otherwise, and the content key is "channelId:programStart".
     */
    @Override
    public final void onPositionChanged(long s2) {
        Repository2 repo = getArchiveViewModel();
        AccountInfo state = (AccountInfo) getData();
        String str2;
        if (state.live)
            str2 = "live";
        else if (state.isPaused())
            str2 = "teleteka";
        else
            str2 = "archive";
        AccountInfo state2 = (AccountInfo) getData();
        String str = state2.channel.id + ":" + state2.program.start;

        // Live play reports an offset of 0, paused play reports offsetMs alone, and archive play
        // reports offsetMs plus position.
        AccountInfo lVar = (AccountInfo) getData();
        long g = this.offsetMs;
        if (lVar.live) {
            g = 0L;
        } else if (!lVar.isPaused()) {
            g += lVar.position;
        }

        SyncCoordinator h = repo.syncCoordinator;
        FlowChain repoFlow = AnalyticsFlows.track(h.client, str2, str, g, "");

        PlaybackEvent playbackEvent = new PlaybackEvent(str2, str, g, null);
        FlowLauncher.launchIn(FlowContext.flowOn(new FlowChain(repoFlow, playbackEvent, 2), repo.dispatchers.io),
                ViewModelKt.getViewModelScope(repo));
    }

    @Override
    public final boolean isNextAvailable(boolean z) {
        // Moving to the next item is refused while paused, even when the caller allows it.
        return z && !((AccountInfo) getData()).isPaused();
    }

    /**
     * Converts the bar progress from milliseconds to absolute seconds from the program start.
     * Example: start 1000, progress 30000 gives 1030; with now at 1100 s and archiveDelay 60 the
     * limit is 1040, so 1030 passes and a progress of 50000 (1050) is refused.
     */
    @Override
    public final boolean allowsSeekTo(long progressValue) {
        long curMs = progressValue;
        long newMsCandidate = (curMs / 1000L) + ((AccountInfo) getData()).program.start;

        if (newMsCandidate < 0L || newMsCandidate > (ServerClock.nowMillis() / 1000L) - ((AccountInfo) getData()).archiveDelay) {
            return false;
        }
        return true;
    }

    @Override
    public final void attach(MainActivity mainActivity, LoadState retryHandler) {
        // super.attach runs first so that binding and activity are set before the listeners and
        // observers below use them.
        super.attach(mainActivity, retryHandler);

        PlayerActivityBinding b = this.binding;
        ((AppCompatTextView) b.infoPanel.leftButton).setOnClickListener(new ClickListener(this, 0));
        ((AppCompatTextView) b.infoPanel.rightButton).setOnClickListener(new ClickListener(this, 1));
        b.actionButton.setOnClickListener(new ClickListener(this, 2));

        ObservableData stateData = getArchiveViewModel().bindingState.state;
        BindingObserver stateObserver = this.bindingStateObserver;
        MainActivity host = this.activity;
        // Every observer uses the activity as lifecycle owner, and release removes the same
        // instances explicitly.
        stateData.observe(host, stateObserver);
        getArchiveViewModel().bindingState.events.observe(host, bindingEventObserver);
        ((ObservableData) getArchiveViewModel().links.data).observe(host, linkObserver);
        getArchiveViewModel().days.observe(host, daysObserver);
        getArchiveViewModel().epg.observe(host, epgObserver);
        getArchiveViewModel().playbackState.observe(host, playbackStateObserver);
        getArchiveViewModel().status.observe(host, statusObserver);
        getArchiveViewModel().adStatus.observe(host, adObserver);
        getArchiveViewModel().channels.observe(host, channelsObserver);
        getArchiveViewModel().loading.observe(host, loadingObserver);

        // After the observers are in place, a screen-open request runs on IO and its result goes
        // to ResultHandler2 with selector 0.
        Repository2 repo = getArchiveViewModel();
        SyncCoordinator h = repo.syncCoordinator;
        ScreenOpenRequest request = new ScreenOpenRequest(h, null);
        FlowWrapper repoSource = new FlowWrapper(7, request);
        ResultHandler2 startAction = new ResultHandler2(repo, null, 0);
        FlowLauncher.launchIn(FlowContext.flowOn(new FlowChain(repoSource, startAction, 2), repo.dispatchers.io),
                ViewModelKt.getViewModelScope(repo));
    }

    /**
     * z2 true skips the parental check, as onDataUpdated does. Otherwise a protected channel may
     * open the password dialog and return without changing state. When the check passes, position
     * is kept only if it lies within the playable archive; if not, or if the channel has no
     * archive, play switches to live time. The link is then rebuilt and the state goes to the view
     * model.
     */
    public final void applyPlaybackState(AccountInfo lVar, boolean z2) {
        boolean z4 = false;
        boolean liveByDefault = true;

        if (!z2) {
            boolean z5 = this.isProtectedChannel;
            TVChannel torrovoChannel = lVar.channel;
            boolean z3;
            // Protected channels ask for the parental password before playback
            if (torrovoChannel.isProtected) {
                Injector injector = Injector.INSTANCE;
                // min(1, value) equals 0 only when the stored parent_mode is exactly 0, and a
                // missing key counts as 1. In that mode the dialog is needed only when no
                // protectedPass is stored. In any other mode it is needed unless
                // isProtectedChannel is already true.
                if (Math.min(1, ((SharedPreferences) injector.prefs(AppUtils.context())).getInt("parent_mode", 1)) == 0) {
                    String str = ((SharedPreferences) injector.prefs(AppUtils.context())).getString("protectedPass", "");
                    if (str.length() != 0) {
                        z3 = false;
                    } else
                        z3 = true;
                } else if (z5) {
                    z3 = false;
                } else
                    z3 = true;
                // Whenever the dialog will be shown, the stored password is blanked, so it must be
                // entered again.
                if (z3) {
                    SharedPreferences.Editor edit = ((SharedPreferences) injector.prefs(AppUtils.context())).edit();
                    edit.putString("protectedPass", "");
                    edit.apply();
                }
            } else {
                z3 = false;
            }
            if (z3) {
                FragmentActivity fHost = this.activity;
                // Looking up the tag keeps a second dialog from stacking over one that is already
                // open.
                if (fHost.getSupportFragmentManager().findFragmentByTag("parentDialog") == null) {
                    Bundle bundle = NavArgsBundleFactory.bundleOf(new KeyValuePair("info", lVar));
                    InfoDialog sInfoDialog2 = new InfoDialog();
                    sInfoDialog2.setArgs(bundle);
                    sInfoDialog2.showDialog(fHost.getSupportFragmentManager(), "parentDialog");
                }
                // Nothing is written to the state or the view model while the dialog is pending.
                return;
            }
        }
        this.isProtectedChannel = lVar.channel.isProtected;
        int delay = lVar.archiveDelay;
        long v1 = lVar.position;
        boolean isCurrentProgram;
        // Position counts as playable when 0 <= position <= now seconds minus archiveDelay.
        // Example: now 10000 s, delay 300 and position 9800 is playable, while 9750 in a
        // delay-of-300 case with now 10000 would also pass but 9701 at now 10000 with delay 300
        // fails.
        if (0L <= v1) {
            long b62 = ServerClock.nowMillis();
            if (v1 <= b62 / 1000L - delay)
                isCurrentProgram = true;
            else
                isCurrentProgram = false;
        } else {
            isCurrentProgram = false;
        }
        if (!lVar.channel.hasArchive || !isCurrentProgram) {
            v1 = ServerClock.liveTime(lVar.timeShift);
            z4 = true;
        }

        // A channel without archive is always marked live, whatever branch was taken above.
        lVar.live = lVar.channel.hasArchive ? z4 : liveByDefault;
        lVar.startTime = v1;
        lVar.position = v1;
        Links directLinkManager = lVar.links;
        // The stream link is rebuilt from the final position, so it matches startTime and
        // position.
        directLinkManager.current = new Link(NavigationUtils.buildLink(lVar, v1));
        getArchiveViewModel().setState(lVar);
    }

    public final Repository2 getArchiveViewModel() {
        return (Repository2) archiveViewModel.getValue();
    }

    /**
     * i is in epoch milliseconds and is cut to local midnight before it is stored in seconds. The
     * EPG panel is refreshed at once, and the day change runs on the main dispatcher against a
     * copy of the current state.
     */
    public final void selectDay(boolean isActionBarPanel, long i) {
        if (isActionBarPanel) {
            this.initialLoad = false;
        }
        LocalDateTime d = UiUtils.toDateTime(i).toLocalDate().atStartOfDay();
        this.dayStartEpoch = UiUtils.toEpochMillis(d) / 1000L;
        refreshEpg(this);
        Repository2 repo = getArchiveViewModel();
        AccountInfo current = (AccountInfo) getData();
        AccountInfo lVar = new AccountInfo(null, 0L, 524287);
        lVar.copyFrom(current);
        BuildersKt.launch(ViewModelKt.getViewModelScope(repo), repo.dispatchers.main, CoroutineStart.DEFAULT,
                new DaySelectionTask(lVar, i, repo, null));
    }

    /**
     * Lists 17 days from local midnight 14 days before now, so the last entry is 2 days ahead.
     * Example: today is offset 14 of 0..16. The entry whose millisecond date equals the selected
     * day's midnight is marked selected, and its position becomes selectedDayIndex.
     */
    public final void buildDayPicker(EpoxyController qx) {
        long selectedDayEpoch = dayStartEpoch;
        LocalDateTime firstDay = UiUtils.toDateTime(ServerClock.nowMillis()).minusDays(14L).toLocalDate().atStartOfDay();
        ArrayList<Long> days = new ArrayList<>();
        for (long dayOffset = 0L; dayOffset < 17L; dayOffset += 1L) {
            LocalDateTime day = firstDay.plusDays(dayOffset);
            days.add(Long.valueOf(UiUtils.toEpochMillis(day)));
        }
        // dayStartEpoch is cut to midnight again so that equality with the list's midnight values
        // holds.
        LocalDateTime selectedDayStart = UiUtils.toDateTime(selectedDayEpoch * 1000L).toLocalDate().atStartOfDay();
        long selectedDayEpochMs = UiUtils.toEpochMillis(selectedDayStart);
        DatePickerModel everyDayModel = new DatePickerModel();
        everyDayModel.withId("date_epg_picker");
        ArrayList<DateItemModel> dayModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
        int index = -1;
        int position = 0;
        for (Long day : days) {
            int nextPosition = position + 1;
            // This only trips if the int counter overflowed, which 17 entries never reach.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            long dayEpochMs = day.longValue();
            if (dayEpochMs == selectedDayEpochMs) {
                index = position;
            }
            DateItemModel dayModel = new DateItemModel();
            dayModel.withId("date_item_" + dayEpochMs);
            dayModel.markChanged();
            dayModel.date = dayEpochMs;
            boolean isCurrentDay = dayEpochMs == selectedDayEpochMs;
            dayModel.markChanged();
            dayModel.selected = isCurrentDay;
            // Each day item gets its own click handler bound to this controller.
            DateClickHandler clickHandler = new DateClickHandler(19, this);
            dayModel.markChanged();
            dayModel.clickListener = new ClickWrapper(clickHandler);
            dayModels.add(dayModel);
            position = nextPosition;
        }
        everyDayModel.assignedAttributes.set(6);
        everyDayModel.markChanged();
        everyDayModel.models = dayModels;
        qx.add(everyDayModel);
        selectedDayIndex = index;
    }

    /**
     * Records pausedPosition only while paused, and 0 otherwise. When not paused, position becomes
     * live time or pos/1000 + startTime. When paused, position goes back to the program start.
     * startTime is then moved to the new position, so the next relative seek counts from here.
     * Example: startTime 1000 and pos 90000 give position and startTime 1090.
     */
    public final void applySeekPosition(long pos) {
        long timeMs;
        ((AccountInfo) getData()).pausedPosition = ((AccountInfo) getData()).isPaused() ? pos : 0L;

        AccountInfo lVar = (AccountInfo) getData();
        if (!((AccountInfo) getData()).isPaused()) {
            AccountInfo lVar2 = (AccountInfo) getData();
            if (lVar2.live) {
                timeMs = ServerClock.liveTime(lVar2.channel.timeShiftEnabled ? lVar2.timeShift : 0);
            } else {
                timeMs = pos / 1000L + lVar2.startTime;
            }
            lVar2.position = timeMs;
        } else
            timeMs = ((AccountInfo) getData()).program.start;
        lVar.position = timeMs;
        ((AccountInfo) getData()).startTime = ((AccountInfo) getData()).position;

        // The link is rebuilt after position changes, so playback uses the new point.
        Links directLinkManager = ((AccountInfo) getData()).links;
        Link linkPath = new Link(NavigationUtils.buildLink((AccountInfo) getData(), ((AccountInfo) getData()).position));
        directLinkManager.current = linkPath;
    }

    /**
     * Finds the index of the EPG item whose start equals the current program's start; there is no
     * action when the EPG is null or no item matches. The index is passed to the layout manager
     * only if it is a LinearLayoutManager.
     */
    public final void scrollToSelectedDay() {
        PlayerActivityBinding b = this.binding;
        ProgramList programList = (ProgramList) getArchiveViewModel().epg.value();
        if (programList != null) {
            List programs = programList.programs;
            if (programs != null) {
                Iterator iterator = programs.iterator();
                int index2 = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index2 = -1;
                        break;
                    }
                    if (((EpgItem) iterator.next()).start == ((AccountInfo) getData()).program.start) {
                        break;
                    }
                    index2++;
                }
                Integer index = index2;
                LinearLayoutManager manager = null;
                if (index2 < 0) {
                    index = null;
                }
                if (index != null) {
                    int targetPosition = index;
                    try {
                        RecyclerLayoutManager layoutManager = b.programList.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            manager = (LinearLayoutManager) layoutManager;
                        }
                        if (manager != null) {
                            manager.c1(targetPosition);
                        }
                        EpoxyController controller = b.programList.getEpoxyController();
                        if (controller != null) {
                            controller.removeModelBuildListener(scrollOnBuildListener);
                        }
                    } catch (Exception e) {
                        // scrolling is best effort; the list may not be laid out yet
                    }
                }
            }
        }
    }

    /**
     * Builds the info panel from the current program and channel. The time range honors timeShift,
     * and two fixed words in the category are replaced by the given replacement strings. A
     * category line is added only when the result is non-empty.
     */
    public final void showProgramInfo(ProgramList iw) {
        String title = ImageLoader.title(((AccountInfo) getData()).program);
        EpgItem epgItem = ((AccountInfo) getData()).program;
        int timeShift = ((AccountInfo) getData()).timeShift;
        String tv = ImageLoader.timeRange(timeShift, epgItem.start, epgItem.end);
        String category = epgItem.category;
        String shortCategory;
        if (category != null) {
            shortCategory = Strings.replace(Strings.replace(category,
                    "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442\u0430\u043b\u044c\u043d\u044b\u0439",
                    "\u0414\u043e\u043a."),
                    "\u0425\u0443\u0434\u043e\u0436\u0435\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0439",
                    "\u0425\u0443\u0434.");
        } else {
            shortCategory = null;
        }
        ArrayList lines = shortCategory != null && shortCategory.length() != 0
                ? CollectionsKt.arrayListOf(new String[]{tv, shortCategory})
                : CollectionsKt.arrayListOf(new String[]{tv});

        String t1 = ((AccountInfo) getData()).channel.name;
        String u1 = ((AccountInfo) getData()).channel.logo;
        String broadcastTitles = ImageLoader.joinLines(lines);
        String description = ((AccountInfo) getData()).program.description;
        String desc = description == null ? "" : description;

        AccountInfo state = (AccountInfo) getData();

        TVChannel found2;
        // The flag passed to ChannelInfo tells whether the current channel id appears in the view
        // model's channel list; a null list counts as not found.
        Iterable channels = (List) getArchiveViewModel().channels.value();
        if (channels != null) {
            Iterator it = channels.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found2 = null;
                    break;
                }
                Object next = it.next();
                TVChannel ch = (TVChannel) next;
                if (ch.id == state.channel.id) {
                    found2 = (TVChannel) next;
                    break;
                }
            }
        } else {
            found2 = null;
        }

        ChannelInfo chInfo = new ChannelInfo(title, broadcastTitles, u1, t1, desc, found2 != null, true);

        PlayerActivityBinding mainLayoutBinding = this.binding;
        InfoPanelBinding guideView = mainLayoutBinding.infoPanel;
        DimensionRecyclerView dimensionRecyclerView = mainLayoutBinding.dayList;
        ImageLoader.bindInfo(chInfo, guideView, ((AccountInfo) getData()).nextProgram != null);
        mainLayoutBinding.titleView.setText(title);
        ((AppCompatTextView) mainLayoutBinding.playerView.findViewById(tv.evrodor.kartinatv.R.id.channelTitle)).setText(title);
        // 8 and 0 are View.GONE and View.VISIBLE: the loading view hides and the day list shows.
        mainLayoutBinding.loadingView.setVisibility(8);
        dimensionRecyclerView.setVisibility(0);

        // Both scroll actions wait until their lists are laid out, because positions are not valid
        // before then.
        UiUtils.afterLayout(dimensionRecyclerView, new ScrollListener(this, 3));
        UiUtils.afterLayout(mainLayoutBinding.programList, new ActionDispatcher(this, 20, iw));
        // Restarts the load job, then drops the pending subscription reference without clearing
        // it.
        restartLoadJob(this);
        pendingSubscription = null;
    }

    @Override
    public final ChannelAdPolicy getLoader() {
        Repository2 repo = getArchiveViewModel();
        int torrovoChannelId = ((AccountInfo) getData()).channel.id;
        Iterable channels = repo.adChannels;
        ChannelAdPolicy marketingChannel;
        if (channels != null) {
            Iterator iterator = channels.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    marketingChannel = null;
                    break;
                }
                Object item = iterator.next();
                if (((ChannelAdPolicy) item).getId() == torrovoChannelId) {
                    marketingChannel = (ChannelAdPolicy) item;
                    break;
                }
            }
        } else {
            marketingChannel = null;
        }
        if (marketingChannel != null && marketingChannel.duration > 0L) {
            return marketingChannel;
        }
        return null;
    }

    @Override
    public final boolean isPlaybackEnabled() {
        return ((AccountInfo) getData()).channel.hasArchive;
    }

    @Override
    public final boolean isLive() {
        // True whenever not paused, which covers archive play as well as live play.
        return !((AccountInfo) getData()).isPaused();
    }

    @Override
    public final void onReady() {
        scrollToSelectedDay();
    }

    @Override
    public final void onDataUpdated(AccountInfo lVar) {
        if (lVar == null) {
            return;
        }
        ((AccountInfo) getData()).copyFrom(lVar);
        applyPlaybackState((AccountInfo) getData(), true);
    }

    @Override
    public final void onDuration(Long j) {
        if (!((AccountInfo) getData()).isPaused()) {
            long b = getPositionMs(j, Boolean.TRUE);
            long b2 = (b / 1000L) + ((AccountInfo) getData()).program.start;
            AccountInfo lVar2 = (AccountInfo) getData();
            AccountInfo lVar = new AccountInfo(null, 0L, 524287);
            lVar.copyFrom(lVar2);
            lVar.startTime = b2;
            lVar.position = b2;
            lVar.live = !((AccountInfo) getData()).channel.hasArchive;
            Links directLinkManager = lVar.links;
            Link linkPath = new Link(NavigationUtils.buildLink(lVar, b2));
            directLinkManager.current = linkPath;
            applyPlaybackState(lVar, false);
            return;
        }
        if (((AccountInfo) getData()).channel.isLiveRecording()) {
            long b3 = ServerClock.nowMillis();
            if (b3 / 1000L < ((AccountInfo) getData()).program.end) {
                String string = AppUtils.context().getString(tv.evrodor.kartinatv.R.string.program_not_finished_yet);
                Toasts.show(1, this.activity, string);
                return;
            }
        }
        AccountInfo lVar = (AccountInfo) getData();
        AccountInfo lVar22 = new AccountInfo(null, 0L, 524287);
        lVar22.copyFrom(lVar);
        lVar22.startTime = ((AccountInfo) getData()).program.end;
        lVar22.position = ((AccountInfo) getData()).program.end;
        lVar22.pausedPosition = 0L;
        Repository2 repo = getArchiveViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(repo), repo.dispatchers.main, CoroutineStart.DEFAULT,
                new ResumableTask(repo, lVar22, null, 9));
    }

    @Override
    public final void applySeek(boolean z, long l) {
        if (z) {
            applyPlaybackState((AccountInfo) getData(), false);
            return;
        }
        applySeekPosition(l);
    }

    @Override
    public final void seekTo(long mode) {
        if (!((AccountInfo) getData()).isPaused()) {
            AccountInfo current = (AccountInfo) getData();
            AccountInfo newState = new AccountInfo(null, 0L, 524287);
            newState.copyFrom(current);
            newState.position = mode >= 0L ? ((AccountInfo) getData()).program.end : ((AccountInfo) getData()).program.start - 1L;

            getArchiveViewModel().startPlayback(newState);
        }
    }

    @Override
    public final void onState(int i) {
        Repository2 repo = getArchiveViewModel();
        int torrovoChannelId = ((AccountInfo) getData()).channel.id;
        BuildersKt.launch(ViewModelKt.getViewModelScope(repo), repo.dispatchers.io, CoroutineStart.DEFAULT,
                new StateCoroutine(repo, torrovoChannelId, i, null, 1));
    }

    @Override
    public final void setPlaying(boolean p0) {
        int length = ((AccountInfo) getData()).links.current.value.length();
        Long valueOf = null;
        if (length == 0) {
            Repository2 repo = getArchiveViewModel();
            int channelId = ((AccountInfo) getData()).channel.id;
            long j = ((AccountInfo) getData()).position;
            Long offset = j;
            List list = (ArrayList) repo.channelList.value();
            if (list == null) {
                list = EmptyItems.INSTANCE;
            }
            if (j > 0L) {
                valueOf = offset;
            }
            if (list.isEmpty()) {
                Repository2.loadChannels(repo, true, channelId, valueOf, 2);
                return;
            }
            repo.setChannels(Repository2.buildRequest(channelId, list), valueOf);
            return;
        }
        AccountInfo lVar22 = (AccountInfo) getData();
        AccountInfo lVar = new AccountInfo(null, 0L, 524287);
        lVar.copyFrom(lVar22);
        // When a link exists, a copy of the state is replayed through the parental check.
        applyPlaybackState(lVar, false);
    }

    @Override
    public final void release(boolean z) {
        // super.release runs first, then any pending model build on the day list is cancelled, and
        // the adapter is reset before a new async controller is installed.
        super.release(z);
        PlayerActivityBinding b = this.binding;
        DimensionRecyclerView dimensionRecyclerView = b.dayList;
        EpoxyController scroller = dimensionRecyclerView.modelController;
        if (scroller != null) {
            scroller.cancelPendingModelBuild();
        }
        dimensionRecyclerView.modelController = null;

        dimensionRecyclerView.resetAdapter(null, true);

        EpoxyAsyncController epoxyController = new EpoxyAsyncController();
        dimensionRecyclerView.asyncController = epoxyController;
        dimensionRecyclerView.setController(epoxyController);

        dimensionRecyclerView.setHasFixedSize(true);
        dimensionRecyclerView.asyncController = epoxyController;
        dimensionRecyclerView.setController(epoxyController);

        ((AppCompatTextView) b.playerView.findViewById(tv.evrodor.kartinatv.R.id.channelTitle)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // Each removal uses the same observer instance that attach registered, so none stays bound
        // to the activity.
        getArchiveViewModel().bindingState.state.removeObserver(bindingStateObserver);
        getArchiveViewModel().bindingState.events.removeObserver(bindingEventObserver);
        ((ObservableData) getArchiveViewModel().links.data).removeObserver(linkObserver);
        getArchiveViewModel().status.removeObserver(this.statusObserver);
        getArchiveViewModel().adStatus.removeObserver(adObserver);
        getArchiveViewModel().days.removeObserver(daysObserver);
        getArchiveViewModel().epg.removeObserver(epgObserver);
        getArchiveViewModel().playbackState.removeObserver(playbackStateObserver);
        getArchiveViewModel().channels.removeObserver(channelsObserver);
        getArchiveViewModel().loading.removeObserver(loadingObserver);

        // Cancels and drops the load job and clears the pending subscription, so no work outlives
        // the screen.
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = null;
        SubscriptionBag subscription = pendingSubscription;
        if (subscription != null) {
            subscription.clear();
        }
        pendingSubscription = null;
    }

    @Override
    public final void retry(boolean z, Long l, boolean z2) {
        if (z) {
            this.errorCount = 0;
        }
        long m = l != null ? l.longValue() : 0L;
        applySeekPosition(z2 ? m + 6000L : m);
        if (((AccountInfo) getData()).channel.isProtected)
            this.isProtectedChannel = false;

        applyPlaybackState((AccountInfo) getData(), false);
    }

    @Override
    public final void onTime(long el) {
        applySeekPosition(el);
        stateStore.update(getData());
        errorCount = 0;
        BaseFragment2.cancelJobs();
    }

    @Override
    public final Long computeSeekTarget(long jumpMsMaybe, long f2, long f3, long f4, long l, boolean direction) {
        if (((AccountInfo) getData()).isPaused()) {
            long b62 = ServerClock.nowMillis();
            long l2 = b62 / 1000L;
            // A recording still in progress cannot be sought past the current moment
            if (((AccountInfo) getData()).channel.isLiveRecording() && l2 < ((AccountInfo) getData()).program.end
                    && l2 - ((AccountInfo) getData()).program.start - f3 / 1000L - jumpMsMaybe / 1000L < 0L) {
                return (l2 - ((AccountInfo) getData()).program.start) * 1000L;
            }
            return super.computeSeekTarget(jumpMsMaybe, f2, f3, f4, l, direction);
        }
        long v2 = (f3 + jumpMsMaybe) / 1000L + ((AccountInfo) getData()).program.start;
        if (((AccountInfo) getData()).mode == 1 && !((AccountInfo) getData()).live && v2 >= ((AccountInfo) getData()).position) {
            long v1 = ((AccountInfo) getData()).position;
            long v3 = f4 / 1000L + v1;
            long tv1 = ServerClock.nowMillis() / 1000L - ((AccountInfo) getData()).archiveDelay;
            // Example: position 5000, f4 120000 and now minus delay 5100 give min(5120, 5100) - 10
            // = 5090. A v2 of 5050 goes to the base class, while 5095 restarts the stream.
            long limit = (v3 > tv1 ? tv1 : v3) - 10L;
            long v4 = ((AccountInfo) getData()).position;
            if (v2 <= (limit < v4 ? v4 : limit)) {
                return super.computeSeekTarget(jumpMsMaybe, f2, f2, f4, f4, direction);
            }
        }
        AccountInfo lVar22 = (AccountInfo) getData();
        AccountInfo lVar2 = new AccountInfo(null, 0L, 524287);
        lVar2.copyFrom(lVar22);
        lVar2.startTime = v2;
        lVar2.position = v2;
        lVar2.live = !((AccountInfo) getData()).channel.hasArchive;
        Links directLinkManager = lVar2.links;
        Link linkPath = new Link(NavigationUtils.buildLink(lVar2, v2));
        directLinkManager.current = linkPath;
        applyPlaybackState(lVar2, false);
        return null;
    }

    @Override
    public final void onPrepared() {
        // Applies the resize mode stored in the current state once the player is prepared.
        binding.playerView.setResizeMode(((AccountInfo) getData()).resizeMode);
    }
}

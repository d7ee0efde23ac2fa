package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Iterator;
import java.util.List;

import tv.evrodor.kartinatv.ad.dto.AdFlowData;
import tv.evrodor.kartinatv.home.fragment.HomeFragment;
import tv.evrodor.kartinatv.vod.mediateka.dto.VodContinueArg;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tv.evrodor.kartinatv.tv.dto.TVChannel;
import tv.evrodor.kartinatv.tv.dto.EpgLiveItem;
import tv.evrodor.kartinatv.base.dto.Links;
import tv.evrodor.kartinatv.home.db.Block;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the home dashboard screen: it builds the header, binds the presenter, and routes taps on
 * dashboard items to the matching player or page.
 */
public final class HomeScreenDelegate extends BaseBindingFragment implements OptionsChangeListener, StateListener {
    public final HomeFragment fragment;
    public final DashboardViewModel viewModel;
    public final CollectionViewModel playbackController;

    public HomeScreenDelegate(HomeFragment fragment, CollectionViewModel playbackController, DashboardViewModel viewModel) {
        super(0);
        this.fragment = fragment;
        this.playbackController = playbackController;
        this.viewModel = viewModel;
    }

    public final FragmentHomeBinding getBinding() {
        return (FragmentHomeBinding) this.binding;
    }

    @Override
    public final void onUpdate() {
        DashboardViewModel dashboardViewModel = this.viewModel;
        // Skips the whole update while the screen state is loading, so a half-loaded block list is
        // never scanned.
        if (!UiUtils.isLoading(dashboardViewModel.screenState)) {
            List<Block> blocks = (List) dashboardViewModel.stateFlow.getValue();
            String currentFilter = (String) dashboardViewModel.filter.getValue();

            // Finds the first block whose type is "slider"; the loop stops at the first match.
            Iterator it = blocks.iterator();
            Object candidate;
            Object itemTemp;
            while (true) {
                if (!it.hasNext()) {
                    itemTemp = null;
                    break;
                }
                candidate = it.next();
                if (Intrinsics.areEqual(((Block) candidate).getType(), "slider")) {
                    itemTemp = candidate;
                    break;
                }
            }

            // Only act once the dashboard contains a slider block
            if (itemTemp != null) {
                // The filter must be non-null at this point; getClass() throws otherwise.
                currentFilter.getClass();
                UiUtils.postToView(this.getBinding().list, new Function1S(blocks, 7, this));
            }
        }
    }

    @Override
    public final void onStateChanged(boolean state) {
        this.viewModel.refresh(state);
    }

    @Override
    public final BindingFragment getHost() {
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object presenterDefault = HomePresenter.DEFAULT;
        HomePresenter homePresenter = new HomePresenter(this.fragment, this, this, new StateHolder3(0), 1);
        this.presenter = homePresenter;
        // The presenter restores its saved state before the binding exists.
        homePresenter.restore(savedInstanceState);
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, container);
        this.binding = binding;

        ((AppCompatTextView) this.getBinding().header.title).setText(this.fragment.getString(2132017493));
        ((AppCompatTextView) this.getBinding().header.title).setVisibility(4);
        ((AppCompatImageView) this.getBinding().header.logo).setVisibility(0);
        ImageLoader.loadLogo((AppCompatImageView) this.getBinding().header.logo, this.getViewOwner());
        ((AppCompatImageView) this.getBinding().header.icon).setVisibility(0);

        SwipeRefreshLayout recycler = this.getBinding().root;
        recycler.getClass();

        return recycler;
    }

    @Override
    public final void onViewCreated(View view) {
        HomePresenter p = (HomePresenter) this.presenter;
        p.getClass();
        FragmentHomeBinding binding = this.getBinding();
        DashboardViewModel dashboardViewModel = this.viewModel;
        // The presenter is bound to the screen state before block collection starts, so the first
        // emitted list finds a bound view.
        p.bind(binding, dashboardViewModel.screenState);

        LifecycleOwner owner = this.getViewOwner();
        owner.getLifecycle();

        // Collect the block list for as long as the view lifecycle is alive
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectLambda(owner, dashboardViewModel.stateFlow, null, this, 24));
    }

    public final void onNavBarKeyChanged(String navKey) {
        // Nav keys other than these two are ignored.
        if (navKey.equals("buy_sub_premium_type")) {
            AppUtils.openSubscription(this.fragment);
        } else if (navKey.equals("invite_type")) {
            AppEvents.get(this.fragment.P()).post(new AnalyticsEvent("INVITE_SEND", null, null));
        }
    }

    public final void playItem(BlockItem item, boolean sendAnalytics) {
        String keyStart = item.title;
        BlockLinks keyStart2 = item.links;

        String dataUrl = keyStart2.target.url;
        // Looks up the block that holds this item, only to tag the ad flow with its id; the id is
        // null when no block contains it.
        Iterator iterator = ((Iterable) this.viewModel.stateFlow.getValue()).iterator();

        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object obj = iterator.next();
            if (((Block) obj).getItems().contains(item)) {
                found = obj;
                break;
            }
        }

        Block blockToSendSessionNullable = (Block) found;
        String blockId = blockToSendSessionNullable != null ? blockToSendSessionNullable.getId() : null;
        AdFlowData adFlowData = new AdFlowData("dash", blockId);
        String source = item.source;
        // Sources other than the three handled here fall through to the VOD path below.
        switch (source.hashCode()) {
            case -1897184731:
                if (source.equals("startru")) {
                    AppSessionHelper.openStart(this.getNavigationHost(), dataUrl, null, null, false, item.source, null, adFlowData, 204);
                    return;
                }
                break;
            case 100589599:
                if (source.equals("iviru")) {
                    AppSessionHelper.openIvi(this.getNavigationHost(), dataUrl, null, null, false, item.source, null, adFlowData, 204);
                    return;
                }
                break;
            case 1432626128:
                if (source.equals("channels")) {
                    long startMs = item.position;
                    long nowMs = ServerTime.now();
                    UiConfig config = UiUtils.config;
                    long now = nowMs / 1000L;
                    String kind = item.kind;

                    long programId;
                    boolean isPlaylist = Intrinsics.areEqual(kind, "playlist");
                    boolean isTlapi = Intrinsics.areEqual(kind, "teleteka");

                    EpgLiveItem nextArg = item.program;

                    // Offset into the program at which playback starts
                    if (isPlaylist) {
                        Long start = now - nextArg.liveStart;
                        Long next = start <= 0L ? null : start;
                        if (next == null) {
                            start = now - nextArg.start;
                            next = start <= 0L ? null : start;
                            if (next == null) {
                                programId = 0L;
                            } else {
                                programId = next;
                            }
                        } else {
                            programId = next;
                        }
                    } else {
                        // Only teleteka uses item.position, scaled by 1000. With position 30 the
                        // offset is 30000, and the timestamp below becomes start + 30.
                        programId = isTlapi ? startMs : 0L;
                        programId = programId * 1000L;
                    }

                    AccountInfo accountInfo = new AccountInfo(null, 0L, 0x7FFFF);

                    // Item ids must be numeric; a non-numeric id throws NumberFormatException.
                    int intId = Integer.parseInt(item.id);
                    accountInfo.channel = new TVChannel(intId, keyStart, item.image, "", true, "channel", false, false, false, new EpgLiveItem(), new Links(), 0, 0, 0L, 0, "");

                    ConfigFactory factory = EpgItem.Companion;
                    // Playlist items build their EPG entry as "teleteka".
                    String firstArg = isPlaylist ? "teleteka" : kind;
                    factory.getClass();
                    EpgItem epgArg = factory.create(firstArg, nextArg);

                    long programId2 = nextArg.start;
                    accountInfo.program = epgArg;

                    long currentTimestamp;
                    // Archive items start at the item position, or at the program start when the
                    // position is 0. Any other kind, including playlist, starts at the current
                    // time.
                    if (Intrinsics.areEqual(kind, "teleteka")) {
                        currentTimestamp = programId2 + programId / 1000L;
                    } else if (Intrinsics.areEqual(kind, "archive")) {
                        currentTimestamp = startMs;
                        if (startMs == 0L) {
                            currentTimestamp = programId2;
                        }
                    } else {
                        currentTimestamp = now;
                    }

                    accountInfo.startTime = currentTimestamp;
                    accountInfo.currentTime = currentTimestamp;

                    boolean isLive = Intrinsics.areEqual(kind, "live");

                    // A channel without archive is always treated as live.
                    accountInfo.live = !accountInfo.channel.hasArchive || isLive;
                    int playMode = 2;
                    // Mode 2 is used for teleteka and playlist, and mode 1 for everything else.
                    if (!isTlapi && !isPlaylist) {
                        playMode = 1;
                    }

                    accountInfo.mode = playMode;
                    accountInfo.offset = programId;

                    keyStart.getClass();

                    accountInfo.channelTitle = keyStart;
                    String programTitle = nextArg.title;
                    programTitle.getClass();

                    accountInfo.programTitle = programTitle;
                    accountInfo.extras = keyStart2.toExtras();

                    this.playbackController.openPlayer(accountInfo);
                    return;
                }
        }

        VodContinueArg continueArg = null;
        // The continue argument is built only when sendAnalytics is true. A missing duration
        // becomes -1.
        if (sendAnalytics) {
            Long start2 = item.duration;
            continueArg = new VodContinueArg(item.id, item.position, start2 != null ? start2 : -1L);
        }

        AppSessionHelper.openVod(this.getNavigationHost(), dataUrl, null, null, sendAnalytics, item.source, continueArg, adFlowData, 332);
    }
}

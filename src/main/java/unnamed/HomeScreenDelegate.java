/*
 * Drives the home dashboard screen. onCreateView creates and restores a HomePresenter, inflates
 * the binding and sets up the header, and onViewCreated binds the presenter to the view model's
 * loading state and collects its block list on the view lifecycle. onUpdate rebuilds the list
 * content from the current blocks, and onStateChanged forwards refresh requests to the view model.
 * playItem turns a tapped block item into an action: it finds the item's block for ad data, then
 * branches on the item's origin either to post a navigation event or, for channel items, to build
 * an AccountInfo and dispatch it to the playback controller.
 */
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
import tv.evrodor.kartinatv.home.db.BlockItem;
import tv.evrodor.kartinatv.tv.dto.EpgItem;
import kotlin.jvm.internal.Intrinsics;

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

    /**
     * Casts the inherited binding, which is only assigned in onCreateView; before that the cast
     * yields null.
     */
    public final FragmentHomeBinding getBinding() {
        return (FragmentHomeBinding) this.binding;
    }

    @Override
    public final void onUpdate() {
        DashboardViewModel dashboardViewModel = this.viewModel;
        // No rebuild happens while the loading state reports loading.
        if (!TimeConstants.isLoading(dashboardViewModel.loadingState)) {
            List<Block> blocks = (List) dashboardViewModel.stateFlow.getValue();
            String currentFilter = (String) dashboardViewModel.filter.getValue();

            // Linear search for the first block whose type is "slider"; itemTemp stays null when
            // none matches, including for an empty list.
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
                currentFilter.getClass();
                // The builder receives every block, not only the slider, and this delegate is
                // passed along with them.
                TimeConstants.setupEpoxyController(this.getBinding().list, new HomeModelBuilder(blocks, this));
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
        // This delegate fills two argument slots, and the presenter is restored from the saved
        // bundle before the binding is inflated.
        HomePresenter homePresenter = new HomePresenter(this.fragment, this, this, new StateHolder3(0), 1);
        this.presenter = homePresenter;
        homePresenter.restore(savedInstanceState);
        FragmentHomeBinding binding = FragmentHomeBinding.inflate(inflater, container);
        this.binding = binding;

        ((AppCompatTextView) this.getBinding().header.title).setText(this.fragment.getString(2132017493));
        ((AppCompatTextView) this.getBinding().header.title).setVisibility(4);
        ((AppCompatImageView) this.getBinding().header.logo).setVisibility(0);
        // By this point the title text is set but INVISIBLE (4), so it keeps its layout space,
        // while the logo is VISIBLE (0) and loaded with the view lifecycle owner.
        ImageLoader.loadLogo((AppCompatImageView) this.getBinding().header.logo, this.getViewOwner());
        ((AppCompatImageView) this.getBinding().header.icon).setVisibility(0);

        // The root SwipeRefreshLayout becomes the fragment's view.
        SwipeRefreshLayout recycler = this.getBinding().root;
        recycler.getClass();

        return recycler;
    }

    @Override
    public final void onViewCreated(View view) {
        // Relies on onCreateView having run: presenter and binding are both assigned there, and a
        // null presenter throws on getClass.
        HomePresenter p = (HomePresenter) this.presenter;
        p.getClass();
        FragmentHomeBinding binding = this.getBinding();
        DashboardViewModel dashboardViewModel = this.viewModel;
        p.bind(binding, dashboardViewModel.loadingState);

        LifecycleOwner owner = this.getViewOwner();
        owner.getLifecycle();

        // Collect the block list for as long as the view lifecycle is alive
        BuildersKt.launch(LifecycleKt.getCoroutineScope(owner.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector2(owner, dashboardViewModel.stateFlow, null, this, 24));
    }

    /**
     * Only two keys act: the premium subscription key opens the subscription screen, and the
     * invite key launches PrefetchSuspendLambda on the fragment lifecycle with the activity and
     * "INVITE_SEND"; any other key is ignored.
     */
    public final void onNavBarKeyChanged(String navKey) {
        if (navKey.equals("buy_sub_premium_type")) {
            AppUtils.openSubscription(this.fragment);
        } else if (navKey.equals("invite_type")) {
            BuildersKt.launch(LifecycleKt.getCoroutineScope(this.fragment.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchSuspendLambda(0L, this.fragment.requireActivity(), "INVITE_SEND", null, null, 16));
        }
    }

    /**
     * sendAnalytics only matters on the fallback path, where it is forwarded to postPlaybackEvent
     * and decides whether a VodContinueArg is attached.
     */
    public final void playItem(BlockItem item, boolean sendAnalytics) {
        String keyStart = item.getTitle();
        Links keyStart2 = item.getLinks();

        String dataUrl = keyStart2.getSelf().getPath();
        // Finds the first block whose items contain the item (by equals); its id becomes the ad
        // block id, or null when no block holds the item, giving AdFlowData("dash", null).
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
        String source = item.getOrigin();
        // String switch on origin: the hash picks a case and equals confirms it, so any other
        // origin, or one whose hash matches but whose text differs, falls through to the generic
        // playback event below.
        switch (source.hashCode()) {
            case -1897184731:
                if (source.equals("startru")) {
                    AppSessionHelper.postContinueEvent(this.getNavigationHost(), dataUrl, null, null, false, item.getOrigin(), null, adFlowData, 204);
                    return;
                }
                break;
            case 100589599:
                if (source.equals("iviru")) {
                    AppSessionHelper.postNavigationEvent(this.getNavigationHost(), dataUrl, null, null, false, item.getOrigin(), null, adFlowData, 204);
                    return;
                }
                break;
            case 1432626128:
                if (source.equals("channels")) {
                    long startMs = item.getPosition();
                    long nowMs = ClockUtils.now();
                    // Current time in seconds, e.g. 10,000,500 ms gives 10,000.
                    long now = nowMs / 1000L;
                    String kind = item.getType();

                    long programId;
                    boolean isPlaylist = Intrinsics.areEqual(kind, "playlist");
                    boolean isTlapi = Intrinsics.areEqual(kind, "teleteka");

                    EpgLiveItem nextArg = item.getEpg();

                    // Offset into the program at which playback starts
                    if (isPlaylist) {
                        // Playlist offset is the seconds since the teleteka time if positive, else
                        // the seconds since the program start if positive, else 0, converted to
                        // ms; e.g. now 10,000 and teleteka 9,400 gives 600 s, so 600,000 ms.
                        Long start = now - nextArg.getTeleteka();
                        Long next = start <= 0L ? null : start;
                        if (next == null) {
                            start = now - nextArg.getStart();
                            next = start <= 0L ? null : start;
                            if (next == null) {
                                programId = 0L;
                            } else {
                                programId = next * 1000L;
                            }
                        } else {
                            programId = next * 1000L;
                        }
                    } else {
                        // Teleteka items use their position as the offset and other kinds start at
                        // 0; both are scaled by 1000, e.g. position 120 gives 120,000.
                        programId = isTlapi ? startMs : 0L;
                        programId = programId * 1000L;
                    }

                    AccountInfo accountInfo = new AccountInfo();

                    // Throws NumberFormatException when the item id is not a decimal integer.
                    int intId = Integer.parseInt(item.getId());
                    accountInfo.channel = new TVChannel(intId, keyStart, item.getLogo(), "", true, "channel", false, false, false, new EpgLiveItem(), new Links(), 0, 0, 0L, 0, "");

                    EpgItem.Companion factory = EpgItem.Companion;
                    // Playlist items build their EPG entry as "teleteka"; other kinds pass their
                    // own type.
                    String firstArg = isPlaylist ? "teleteka" : kind;
                    factory.getClass();
                    EpgItem epgArg = factory.fromProgram(firstArg, nextArg);

                    long programId2 = nextArg.getStart();
                    accountInfo.program = epgArg;

                    // Start time in seconds by kind: teleteka is the program start plus the offset
                    // in seconds (start 5,000 with offset 120,000 ms gives 5,120); archive uses
                    // the position, falling back to the program start when it is 0; any other
                    // kind, playlist included, uses now.
                    long currentTimestamp;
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
                    accountInfo.position = currentTimestamp;

                    boolean isLive = Intrinsics.areEqual(kind, "live");

                    // Playback is live when the channel reports no archive or the kind is "live".
                    accountInfo.live = !accountInfo.channel.getArchive() || isLive;
                    // Mode 2 for teleteka and playlist items, 1 for every other kind.
                    int playMode = 2;
                    if (!isTlapi && !isPlaylist) {
                        playMode = 1;
                    }

                    accountInfo.mode = playMode;
                    // Millisecond offset from above, 0 for kinds other than teleteka and playlist.
                    accountInfo.offsetMs = programId;

                    // The channel title and the program title must be non-null, since getClass
                    // throws NullPointerException otherwise.
                    keyStart.getClass();

                    accountInfo.channelTitle = keyStart;
                    String programTitle = nextArg.getTitle();
                    programTitle.getClass();

                    accountInfo.programTitle = programTitle;
                    accountInfo.links = keyStart2.copy();

                    // Channel items end here and never reach the generic playback event.
                    this.playbackController.dispatch(accountInfo);
                    return;
                }
        }

        VodContinueArg continueArg = null;
        // Duration falls back to -1 when the item has none.
        if (sendAnalytics) {
            Long start2 = item.getDuration();
            continueArg = new VodContinueArg(item.getId(), item.getPosition(), start2 != null ? start2 : -1L);
        }

        AppSessionHelper.postPlaybackEvent(this.getNavigationHost(), dataUrl, null, null, sendAnalytics, item.getOrigin(), continueArg, adFlowData, 332);
    }
}

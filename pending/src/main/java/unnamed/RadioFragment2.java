/*
 * Drives the player screen when a radio channel is playing, on top of PlayerWrapper. It fills the
 * header and overlay from the current RadioPlaybackData returned by getData(), and it starts or
 * restarts playback by sending that data through the view model's repository flow. attach
 * subscribes to the view model's errors, channel clicks and player states with the activity as
 * owner, and release removes the same three observers, so the two calls must come in pairs. Player
 * callbacks read the channel id from getData() and launch work in the view model's scope, where it
 * ends with the view model.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Iterator;
import java.util.List;

import tv.evrodor.kartinatv.R;
import tv.evrodor.kartinatv.main.activity.MainActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.airbnb.epoxy.EpoxyController;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class RadioFragment2 extends PlayerWrapper {
    /**
     * Resolved on the first getViewModel() call. Providers 16, 15 and 17 are passed as the store,
     * factory and extras producers of ViewModelLazy.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Registered on channelClicks in attach and removed in release. Only the first constructor
     * argument tells it apart from playerStateListener.
     */
    public final RadioObserver channelClickListener = new RadioObserver(0, this);
    public final RadioObserver playerStateListener = new RadioObserver(1, this);
    /**
     * Removed from the channel list's Epoxy controller once scrollToCurrentChannel has passed an
     * index to the layout manager.
     */
    public final BuildFinishedListener modelBuildListener = new BuildFinishedListener(3, this);

    public RadioFragment2(MainActivity context, PlayerActivityBinding binding, PlaybackQueue sharedModel) {
        super(context, binding, sharedModel);
        final ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(context, 15);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RadioViewModel.class), new ViewModelFactoryProvider(context, 16), factoryProducer, new ViewModelFactoryProvider(context, 17));
    }

    public final RadioViewModel getViewModel() {
        return (RadioViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Shows the logo only when range.type equals "radio". It uses coverUrl and falls back to
     * logoUrl. Otherwise it clears the logo and sets it to GONE (8), where 0 is VISIBLE.
     */
    public final void bindRadioHeader() {
        PlayerActivityBinding b = this.binding;
        View view = b.playerView;
        ImageView logo = view.findViewById(R.id.iv_logo);
        boolean isRadio = Intrinsics.areEqual(((RadioPlaybackData) getData()).range.type, "radio");
        if (isRadio) {
            ChannelIcons icons = ((RadioPlaybackData) getData()).range.vodIcon;
            String url = icons != null ? icons.coverUrl : null;
            if (url == null) {
                url = icons != null ? icons.logoUrl : null;
            }
            ImageLoader.load(logo, url);
        } else {
            logo.setImageResource(android.R.color.transparent);
        }
        logo.setVisibility(isRadio ? 0 : 8);

        ((AppCompatTextView) view.findViewById(R.id.et_title)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_music, 0, 0, 0);
        ((AppCompatTextView) view.findViewById(R.id.et_title)).setText(((RadioPlaybackData) getData()).range.title);

        String title = ((RadioPlaybackData) getData()).range.title;
        // A null title becomes an empty subtitle, so the overlay text and MenuInfo never receive
        // null.
        String subtitle = title != null ? title : "";
        MenuInfo menuInfo = new MenuInfo(null, null, ((RadioPlaybackData) getData()).range.vodIcon != null ? ((RadioPlaybackData) getData()).range.vodIcon.iconUrl : null, subtitle, null, 115);
        PlayerOverlayViews overlays = b.overlay;
        ((AppCompatTextView) overlays.subtitleText).setVisibility(0);
        ((AppCompatTextView) overlays.categoryText).setVisibility(0);
        ((AppCompatTextView) overlays.durationText).setVisibility(8);
        ((AppCompatTextView) overlays.ratingText).setVisibility(8);
        ((AppCompatTextView) overlays.yearText).setVisibility(8);
        ((AppCompatTextView) overlays.genreText).setVisibility(8);
        ((AppCompatTextView) overlays.countryText).setVisibility(8);
        ((AppCompatTextView) overlays.categoryText).setText("Радио");
        ((AppCompatTextView) overlays.subtitleText).setText(subtitle);
        Extensions.bindMenuInfo((AppCompatImageView) overlays.iconView, menuInfo);

        b.titleText.setText(((RadioPlaybackData) getData()).range.title);
        b.seekPanel.setVisibility(8);
        b.timelinePanel.setVisibility(8);

        // Sets up the channel list's Epoxy controller with an ActionHandler2 built with code 20
        // that holds this fragment.
        TimeConstants.setupEpoxyController(b.channelList, new ActionHandler2(20, this));
    }

    /**
     * Finds the position of the channel whose channelId matches the current one by a linear scan.
     * If the list is null or has no match, nothing happens.
     */
    public final void scrollToCurrentChannel() {
        PlayerActivityBinding binding = this.binding;
        List list = (List) this.getViewModel().channels.getValue();
        if (list != null) {
            Iterator<RadioChannel> it2 = list.iterator();
            int i = 0;
            while (true) {
                if (!it2.hasNext()) {
                    i = -1;
                    break;
                } else if (it2.next().channelId == ((RadioPlaybackData) getData()).range.channelId) {
                    break;
                } else {
                    i++;
                }
            }

            // An index of -1 (no match) becomes null, which skips the layout and listener work
            // below.
            Integer num = i;

            if (num.intValue() < 0) {
                num = null;
            }
            if (num != null) {
                int intValue = num.intValue();
                try {
                    LayoutManager layoutManager = binding.channelList.getLayoutManager();
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        // A layout manager that is not a LinearLayoutManager is skipped, but the
                        // build listener is still removed. Any exception in this block is
                        // swallowed.
                        linearLayoutManager.c1(intValue);
                    }
                    EpoxyController epoxyController = binding.channelList.getEpoxyController();
                    if (epoxyController != null) {
                        epoxyController.removeModelBuildListener(this.modelBuildListener);
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * A null channel is ignored. retryCount is reset before loading, so the new channel starts
     * with no retries counted, and a null title becomes "".
     */
    public final void onChannelClick(RadioChannel channel) {
        if (channel != null) {
            this.retryCount = 0;
            String str = channel.title;
            loadChannel(new RadioPlaybackData(channel,
                    str == null ? "" : str, 110));
        }
    }

    /**
     * Wraps repository.load in a FlowOperator with PrefetchSuspendLambda over the cache and view
     * model, runs it on cacheStore.io and launches it in viewModelScope. It returns without
     * waiting for the result.
     */
    public final void loadChannel(RadioPlaybackData mediaData) {
        RadioViewModel viewModel = getViewModel();
        FlowOperator a = viewModel.repository.load(mediaData);
        CacheStore cacheStore = viewModel.cache;
        FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(a, new PrefetchSuspendLambda(cacheStore, viewModel, null, viewModel, 10), 2), cacheStore.io), ViewModelKt.getViewModelScope(viewModel));
    }

    @Override
    public void attach(MainActivity context, LoadState from) {
        // super.attach runs before the observers are added, and the activity is their lifecycle
        // owner.
        super.attach(context, from);
        ((LiveData) getViewModel().errors.liveData).observe(this.activity, this.errorListener);
        getViewModel().channelClicks.observe(this.activity, this.channelClickListener);
        getViewModel().playerStates.observe(this.activity, this.playerStateListener);
    }

    @Override
    public void release(boolean isFinishing) {
        // Undoes attach and bindRadioHeader: it clears the title icon, hides and clears the logo,
        // and removes the same three observers.
        super.release(isFinishing);
        PlayerActivityBinding binding = this.binding;
        ((AppCompatTextView) binding.playerView.findViewById(R.id.et_title)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ImageView iv_logo = binding.playerView.findViewById(R.id.iv_logo);
        iv_logo.setImageResource(android.R.color.transparent);
        iv_logo.setVisibility(8);
        ((LiveData) getViewModel().errors.liveData).removeObserver(this.errorListener);
        getViewModel().channelClicks.removeObserver(this.channelClickListener);
        getViewModel().playerStates.removeObserver(this.playerStateListener);
    }

    @Override
    public void onPrepared() {
        this.binding.playerView.setResizeMode(((RadioPlaybackData) this.getData()).resizeMode);
    }

    @Override
    public void onState(int state) {
        RadioViewModel viewModel = getViewModel();
        int i = ((RadioPlaybackData) getData()).range.channelId;
        // Reports the player state for the current channel id by launching ChannelStatusTask on
        // the cache dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.cache.dispatcher, CoroutineStart.DEFAULT, new ChannelStatusTask(viewModel, i, state, null, 0));
    }

    @Override
    public void setPlaying(boolean start) {
        // An empty primary link URL means there is nothing to play. If the repository has no
        // channels yet, they are loaded with this channel id; otherwise the channel is opened from
        // the loaded list. In both cases the method returns before the start check.
        if (((RadioPlaybackData) getData()).range.links.primary.url.length() == 0) {
            RadioViewModel viewModel = getViewModel();
            int i = ((RadioPlaybackData) getData()).range.channelId;
            List list2 = (List) viewModel.repository.channels.getValue();
            if (list2 == null) {
                list2 = EmptyList.INSTANCE;
            }
            if (list2.isEmpty()) {
                RadioViewModel.loadChannels(viewModel, true, false, i, 2);
                return;
            } else {
                viewModel.openChannel(i, list2);
                return;
            }
        }
        // start reloads from a fresh RadioPlaybackData that copies only range, resizeMode and url.
        // Otherwise only the header is refreshed.
        if (start) {
            RadioPlaybackData from = (RadioPlaybackData) getData();
            RadioPlaybackData to = new RadioPlaybackData(null, null, 127);
            to.range = from.range;
            to.resizeMode = from.resizeMode;
            to.setUrl(from.url);
            loadChannel(to);
        } else {
            bindRadioHeader();
        }
    }

    @Override
    public void onResult(Object result) {
        // Non-RadioPlaybackData results and null are both ignored. A match replaces mediaData with
        // one built from its range alone, then rebinds the header.
        RadioPlaybackData radioPlaybackData = null;
        if (result instanceof RadioPlaybackData) {
            radioPlaybackData = (RadioPlaybackData) result;
        } else if (result != null) {
            return;
        }
        if (radioPlaybackData == null) {
            return;
        }

        this.mediaData = new RadioPlaybackData(radioPlaybackData.range, null, 126);
        bindRadioHeader();
    }

    @Override
    public void onPlayState(boolean playing, long position) {
        if (playing) {
            loadChannel((RadioPlaybackData) getData());
        }
    }

    @Override
    public void onVisibilityChanged(boolean epgNotOnScreen) {
        RadioViewModel viewModel = getViewModel();
        int i = ((RadioPlaybackData) getData()).range.channelId;
        // Passes onChannelClick as the callback, so a channel found by requestChannel goes through
        // the same path as a click.
        CallbackReference functionReference = new CallbackReference(1, this, RadioFragment2.class, "onChannelClick", "onChannelClick(Ltv/evrodor/kartinatv/radio/dto/RadioChannel;)V", 0, 5);
        PlaylistRequest.requestChannel(viewModel.repository, i, epgNotOnScreen, functionReference, 1);
    }

    @Override
    public void onTime(long time) {
        ((RadioPlaybackData) getData()).url = "";
        this.sharedModel.post(getData());
        this.retryCount = 0;
        PlayerWrapper.cancelJobs();
    }

    @Override
    public void seekTo(long playbackMs) {
    }

    @Override
    public boolean isNextAvailable(boolean hasNext) {
        return hasNext;
    }

    @Override
    public void onReady() {
        // Runs the scroll once the player reports it is ready.
        scrollToCurrentChannel();
    }

    @Override
    public void onDuration(Long duration) {
        loadChannel((RadioPlaybackData) getData());
    }

    @Override
    public void restart(boolean resetRetries, Long position, boolean flag) {
        // Only a restart with resetRetries clears the retry count. The reload happens either way.
        if (resetRetries) {
            this.retryCount = 0;
        }
        loadChannel((RadioPlaybackData) getData());
    }

    @Override
    public void onPositionChanged(long time) {
        RadioViewModel viewModel = getViewModel();
        int i = ((RadioPlaybackData) getData()).range.channelId;
        long b = ClockUtils.now();
        TimeUnit2 timeUnit2 = TimeConstants.NON_WORD_PATTERN;
        // Builds the key "channelId:now/1000". For example, channel 12 with now() = 5000 gives
        // "12:5".
        String sb = i + ":" + b / 1000L;

        PlaylistRequest channelApi = viewModel.repository;
        FlowOperator a = Delay.fetch(channelApi.api, "live", sb, 0L, "");

        // Runs the fetch together with CoroutineLambda, which holds the same key, on the cache
        // dispatcher in viewModelScope.
        FlowKt.launchIn(FlowKt.flowOn(new FlowOperator(a, new CoroutineLambda(sb, null, 24), 2), viewModel.cache.dispatcher), ViewModelKt.getViewModelScope(viewModel));
    }
}

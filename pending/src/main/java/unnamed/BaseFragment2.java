/*
 * Abstract base for a player screen controller that ties an activity, its player view binding and
 * a shared view model together. Playback starts in playUrl, which builds a stream item and passes
 * it with a start position to the model, while attach and detach add and remove observers on the
 * model and an optional session. Background work uses static slots on JobRegistry and LoaderJobs
 * that every instance shares: a loader job, a source job and a tick timer. Starting one of these
 * cancels the job it replaces, and cancelJobs clears all three. Errors go through the subclass's
 * retry before a retry dialog appears, and setData must run before getData, which throws while no
 * data is stored.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

import tv.evrodor.kartinatv.main.activity.MainActivity;
import kotlinx.coroutines.Job;
import tv.evrodor.kartinatv.ad.dto.ChannelAdPolicy;

public abstract class BaseFragment2 {
    /**
     * Consecutive retries counted by handleError; set back to 0 when the retry dialog path is
     * taken and on detach.
     */
    public int retryCount;
    /**
     * Optional session whose state attach observes and detach stops observing; may be null.
     */
    public LoadState session;
    /**
     * Last position in whole seconds, written by updatePosition from a millisecond value, e.g.
     * 95500 ms gives 95.
     */
    public long positionSeconds;
    /**
     * Current item, read through getData, which throws while this is still null.
     */
    public ItemHolder mediaData;
    /**
     * Instance-level job, cancelled and set to null in detach.
     */
    public TimedJob job;
    public final MainActivity activity;
    public final CollectionViewModel sharedModel;
    /**
     * Each observer gets this fragment and a distinct index from 0 to 5; attach registers the
     * state, loading and seek observers plus the session observer.
     */
    public final FragmentObserver stateListener;
    public final FragmentObserver sessionListener;
    public final FragmentObserver loadingListener;
    public final FragmentObserver errorListener;
    public final FragmentObserver seekListener;
    public final PlayerActivityBinding binding;
    public final FragmentObserver progressListener;
    public final ActivityAction activityAction;

    public BaseFragment2(MainActivity activity, PlayerActivityBinding binding, CollectionViewModel sharedModel) {
        this.activity = activity;
        this.sharedModel = sharedModel;
        stateListener = new FragmentObserver(this, 0);
        sessionListener = new FragmentObserver(this, 1);
        loadingListener = new FragmentObserver(this, 2);
        errorListener = new FragmentObserver(this, 3);
        seekListener = new FragmentObserver(this, 4);
        this.binding = binding;
        if (Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600) {
            int orientation = AppResources.get().getConfiguration().orientation;
        }
        progressListener = new FragmentObserver(this, 5);
        activityAction = new ActivityAction(this, 2, activity);
    }

    /**
     * Static entry that takes the fragment explicitly. The defaults mask lets callers pass
     * placeholder tag and artwork values that are then replaced with null. The built item and
     * positionMs go to the shared model together, and afterwards the title is written to both the
     * main title text and the view with that id inside the player controls.
     */
    public static void playUrl(BaseFragment2 fragment, String url, String title, long positionMs, Object tag,
            String artworkUrl, int defaults) {
        Uri artworkUri = null;
        // Bits 8 and 16 reset the tag and the artwork URL to null
        if ((defaults & 8) != 0) {
            tag = null;
        }
        if ((defaults & 0x10) != 0) {
            artworkUrl = null;
        }
        PlayerActivityBinding binding = fragment.binding;
        AppLogger.INSTANCE.tag("State");
        PlaybackStats.reset();
        Uri streamUri = Uri.parse(url);
        MetadataBuilder metadataBuilder = new MetadataBuilder();
        metadataBuilder.title = title;
        // With no artwork URL the URI stays null, so the metadata carries no artwork.
        if (artworkUrl != null) {
            artworkUri = Uri.parse(artworkUrl);
        }
        metadataBuilder.artworkUri = artworkUri;
        TrackMetadata metadata = new TrackMetadata(metadataBuilder);
        StreamItemBuilder itemBuilder = new StreamItemBuilder();
        itemBuilder.uri = streamUri;
        itemBuilder.tag = tag;
        String mimeType = "application/x-mpegURL";
        if ("application/x-mpegURL".length() == 0) {
            String path = streamUri.getPath();
            if (!(path == null ? "" : path).endsWith(".m3u8")) {
                mimeType = "video/mp4";
            }
        }
        itemBuilder.mimeType = mimeType;
        itemBuilder.metadata = metadata;
        // The start offset travels with the item in one request, so the model gets both at once.
        fragment.sharedModel.play(new PlaybackRequest(itemBuilder.build(), positionMs));
        binding.titleText.setText(title);
        ((AppCompatTextView) binding.playerControls.findViewById(2131362648)).setText(title);
    }

    /**
     * Cancels each of the three shared jobs and sets its slot to null. Clearing matters because
     * the other methods test these slots for null before cancelling. Calling this when nothing is
     * running does nothing.
     */
    public static void cancelJobs() {
        Job timerJob = JobRegistry.timerJob;
        if (timerJob != null) {
            timerJob.cancel(null);
        }
        JobRegistry.timerJob = null;
        Job sourceJob = JobRegistry.sourceJob;
        if (sourceJob != null) {
            sourceJob.cancel(null);
        }
        JobRegistry.sourceJob = null;
        Job loaderJob = LoaderJobs.current;
        if (loaderJob != null) {
            loaderJob.cancel(null);
        }
        LoaderJobs.current = null;
    }

    /**
     * Returns without change when the controls layout has no view with that id. 8 is View.GONE,
     * and the drawable is cleared so the previous image is not kept on the hidden view.
     */
    public static void hideLogoView(BaseFragment2 fragment) {
        ImageView view = (ImageView) fragment.binding.playerControls.findViewById(2131362050);
        if (view == null) {
            return;
        }
        view.setVisibility(8);
        view.setImageDrawable(null);
    }

    /**
     * The base returns null, which makes updateTimers skip the source job; a subclass must return
     * a URL for that job to run.
     */
    public String getSourceUrl() {
        return null;
    }

    public void onComplete() {}

    /**
     * Launches RestoreItemsTask on the activity lifecycle scope only for a non-empty list; a null
     * or empty list does nothing.
     */
    public final void restoreItems(Parcelable state, List list) {
        if (list != null && !list.isEmpty()) {
            JobRegistry.launch(ScopeUtils.of(activity.lifecycle()), null, null,
                    new RestoreItemsTask(list, state, this, null, 4), 3);
        }
    }

    public void onError(String message, boolean isCritical) {}

    public void onIndexChanged(int index) {}

    /**
     * Cancels any earlier loader before launching a new one on the background dispatcher. As a
     * result, LoaderJobs.current holds only the latest loader, whose result comes back through the
     * FragmentCallback with index 0.
     */
    public final void requestPlayback(ChannelAdPolicy loader) {
        ActivityScope scope = ScopeUtils.of(this.activity.lifecycle());
        FragmentCallback callback = new FragmentCallback(this, 0);
        ValueHolder holder = new ValueHolder();
        Job loaderJob = LoaderJobs.current;
        if (loaderJob != null) {
            loaderJob.cancel(null);
        }
        TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        LoaderJobs.current = JobRegistry.launch(scope, BackgroundDispatcher.INSTANCE, null,
                new LoaderTask(holder, loader, callback, null, 4), 2);
    }

    /**
     * Starts or stops the shared background jobs. The source step runs only when getSourceUrl
     * returns non-null, and the timer step always runs. Stopping also cancels the loader job.
     */
    public final void updateTimers(boolean running) {
        String sourceUrl = getSourceUrl();
        ScopedActivity host = this.activity;
        if (sourceUrl != null) {
            ActivityScope sourceScope = ScopeUtils.of(host.lifecycle());
            SourceCallback sourceCallback = new SourceCallback(3, this);
            // The old source job is cancelled before its slot is overwritten, so a second call
            // with running true does not leave two source jobs alive.
            Job sourceJob = JobRegistry.sourceJob;
            if (sourceJob != null) {
                sourceJob.cancel(null);
            }
            if (running) {
                TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                JobRegistry.sourceJob = JobRegistry.launch(sourceScope, BackgroundDispatcher.INSTANCE, null,
                        new SourceTask(sourceUrl, sourceCallback, null), 2);
            } else {
                Job runningTimerJob = JobRegistry.timerJob;
                if (runningTimerJob != null) {
                    runningTimerJob.cancel(null);
                }
                JobRegistry.timerJob = null;
                Job runningSourceJob = JobRegistry.sourceJob;
                if (runningSourceJob != null) {
                    runningSourceJob.cancel(null);
                }
                JobRegistry.sourceJob = null;
            }
        }
        ActivityScope scope = ScopeUtils.of(host.lifecycle());
        FragmentCallback tickCallback = new FragmentCallback(this, 1);
        Job timerJob = JobRegistry.timerJob;
        if (timerJob != null) {
            timerJob.cancel(null);
        }
        if (running) {
            // The start time is recorded before launching, so a later stop can report how long the
            // timer ran.
            JobRegistry.timerStartedAt = System.currentTimeMillis();
            TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
            JobRegistry.timerJob = JobRegistry.launch(scope, BackgroundDispatcher.INSTANCE, null,
                    new TickTask(tickCallback, null, 16), 2);
        } else {
            Job currentTimerJob = JobRegistry.timerJob;
            if (currentTimerJob != null) {
                currentTimerJob.cancel(null);
            }
            JobRegistry.timerJob = null;
            Job currentSourceJob = JobRegistry.sourceJob;
            if (currentSourceJob != null) {
                currentSourceJob.cancel(null);
            }
            JobRegistry.sourceJob = null;
            // Reports elapsed time since the last start, e.g. a start at 1000000 and a stop at
            // 1045000 gives 45000.
            tickCallback.onElapsed(System.currentTimeMillis() - JobRegistry.timerStartedAt);
        }
        if (!running) {
            Job loaderJob = LoaderJobs.current;
            if (loaderJob != null) {
                loaderJob.cancel(null);
            }
            LoaderJobs.current = null;
        }
    }

    public void onPosition(long position) {}

    public boolean isNextAvailable(boolean isActive) {
        return false;
    }

    /**
     * Radio screens never allow seeking; every other subclass does unless it overrides this.
     */
    public boolean allowsSeekTo(long positionMs) {
        return !(this instanceof RadioFragment2);
    }

    /**
     * Registers three of the model observers and, when a session is given, the session observer as
     * well. Each call adds observers again, so it must be paired with detach.
     */
    public void attach(MainActivity activity, LoadState session) {
        CollectionViewModel model = this.sharedModel;
        model.playbackState.addObserver(stateListener);
        model.loadingState.addObserver(loadingListener);
        model.seekState.addObserver(seekListener);
        this.session = session;
        if (session != null) {
            session.state.addObserver(sessionListener);
        }
    }

    public void onVisibilityChanged(boolean isVisible) {}

    public ChannelAdPolicy getLoader() {
        return null;
    }

    /**
     * Only for a TimedItemHolder in mode 1 is the argument replaced, by the program's length times
     * 1000; e.g. start 4000 and end 7600 give 3600000. Any other item returns the position
     * unchanged.
     */
    public final long getPositionMs(long position) {
        ItemHolder data = getData();
        TimedItemHolder timed;
        if (data instanceof TimedItemHolder) {
            timed = (TimedItemHolder) data;
        } else {
            timed = null;
        }
        if (timed != null && timed.mode == 1) {
            ProgramInfo program = timed.program;
            long duration = program.end - program.start;
            ClockSource clock = Clock.INSTANCE;
            position = duration * 1000L;
        }
        return position;
    }

    /**
     * Null arguments count as 0 and false. For a timed item in mode 1 the result is relative to
     * the program start. Any other item gets the incoming millisecond value back.
     */
    public final long updatePosition(Long position, Boolean forward) {
        long zero = 0L;
        long positionMs;
        if (position != null) {
            positionMs = position;
        } else {
            positionMs = 0L;
        }
        ClockSource clock = Clock.INSTANCE;
        positionSeconds = positionMs / 1000L;
        ItemHolder data = getData();
        TimedItemHolder timed;
        if (data instanceof TimedItemHolder) {
            timed = (TimedItemHolder) data;
        } else {
            timed = null;
        }
        int noShift = 0;
        boolean isForward;
        if (forward != null) {
            isForward = forward;
        } else {
            isForward = false;
        }
        if (timed != null && timed.mode == 1) {
            if (timed.fixedPosition) {
                if (!isForward) {
                    // For a fixed position moving backward, the result is the current time's
                    // offset from the program start, e.g. (5000 − 4000) × 1000 = 1000000.
                    return (timed.currentTime - timed.program.start) * 1000L;
                }
                int currentShift = TimeShift.current;
                // For a fixed position moving forward, the shift is used only when the channel
                // enables time shift; otherwise 0 goes into TimeShift.apply.
                return (TimeShift.apply(timed.channel.timeShiftEnabled ? timed.timeShift : noShift)
                        - timed.program.start) * 1000L;
            }
            // The incoming position is added only when moving forward, e.g. 1000000 + 30000 =
            // 1030000.
            long extra = isForward ? positionMs : zero;
            return (timed.currentTime - timed.program.start) * 1000L + extra;
        }
        return positionMs;
    }

    /**
     * Throws when setData has not stored an item yet; the throw after the helper keeps the
     * compiler satisfied that this branch never returns.
     */
    public final ItemHolder getData() {
        ItemHolder data = this.mediaData;
        if (data == null) {
            Checks.throwUninitialized("data");
            throw null;
        }
        return data;
    }

    public boolean supportsPlayback() {
        return !(this instanceof RadioFragment2);
    }

    public boolean isLive() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public void onStop() {}

    public void onDataUpdated(TimedItemHolder data) {}

    /**
     * An empty message is treated like null, so no empty toast is shown. Error type 7 stops the
     * current controller without any retry.
     */
    public void handleError(String message, Integer code, Integer errorType, Long position, boolean fromButton) {
        if (message == null || message.length() == 0) {
            message = null;
        }
        MainActivity activity = this.activity;
        if (message != null) {
            Toasts.show(4, activity, message);
        }
        if (errorType == null || errorType.intValue() != 7) {
            // Retries twice, then asks the user through the retry dialog
            int count = this.retryCount;
            if (count < 2) {
                int next = this.retryCount = count + 1;
                // The first failure calls retry with false for the button flag, since next is 1.
                // The second passes fromButton through.
                retry(false, position, fromButton && next > 1);
            } else {
                this.retryCount = 0;
                // The tag lookup keeps a second dialog from stacking on one already shown.
                if (activity.fragmentManager().findByTag("retryDialog") == null) {
                    new RetryDialog().show(activity.fragmentManager(), "retryDialog");
                }
            }
            // Runs after both the retry path and the dialog path.
            cancelJobs();
            return;
        }
        ((PlaybackController) activity.currentController()).stop();
    }

    public void onResult(Object result) {}

    public void onPlayState(boolean isPlaying, long position) {}

    public void onReady() {}

    public void onState(int state) {}

    /**
     * Stores the item before launching SetDataTask, so the task and any getData call inside it see
     * the new item.
     */
    public final void setData(ItemHolder data, boolean retryFromError, boolean autoplay) {
        this.mediaData = data;
        JobRegistry.launch(ScopeUtils.of(activity.lifecycle()), null, null,
                new SetDataTask(this, retryFromError, autoplay, null), 3);
    }

    /**
     * Reverses attach, clears the retry counter and the shared current-source value, and cancels
     * the shared jobs and this instance's job.
     */
    public void detach(boolean isFinishing) {
        CollectionViewModel model = this.sharedModel;
        model.playbackState.removeObserver(stateListener);
        model.loadingState.removeObserver(loadingListener);
        model.seekState.removeObserver(seekListener);
        LoadState session = this.session;
        if (session != null) {
            session.state.removeObserver(sessionListener);
        }
        retryCount = 0;
        JobRegistry.currentSource = "";
        cancelJobs();
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        this.job = null;
    }

    /**
     * Only offset and delta affect the result, and it is clamped at 0; e.g. offset 5000 with delta
     * −8000 gives 0.
     */
    public Long computeOffset(long delta, long duration, long offset, long endTime, long startTime, boolean pausable) {
        long result = offset + delta;
        return 0L >= result ? 0L : result;
    }

    /**
     * Only true acts; false leaves the controls as they are.
     */
    public void setControlsVisible(boolean isVisible) {
        if (isVisible) {
            binding.playerControls.show();
        }
    }

    public void onPlaybackEnded() {}

    public abstract void onDuration(Long duration);

    public abstract void onTime(long progress);

    public abstract void setPlaying(boolean isActive);

    /**
     * Called from handleError with isFragmentReady set to false.
     */
    public abstract void retry(boolean isFragmentReady, Long seekPositionMs, boolean isFromButton);

    public abstract void seekTo(long targetPositionMs);
}

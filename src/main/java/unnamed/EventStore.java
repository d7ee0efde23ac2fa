/*
 * Holds the activity, the player view and the swipe overlay views, which stay null until a swipe
 * looks them up, and schedules their hiding on a main-thread handler. hideAfter uses the view
 * itself as the message token, so each view has at most one pending hide at a time.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * The player's swipe overlays (volume and brightness: box, value text, progress), looked up in the
 * player view when a swipe first shows them, and hidden again a moment after the swipe.
 */
public final class EventStore {
    public final Activity activity;
    public final Object playerView;
    public Object playerOverlayVolume;
    public Object volumeValueText;
    public Object playerVolumeProgress;
    public Object playerOverlayBrightness;
    public Object brightnessValueText;
    public Object playerBrightnessProgress;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EventStore(Activity activity, View playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    /** Hides the view after delayMs; a later call for the same view replaces the earlier one. */
    public final void hideAfter(View view, long delayMs) {
        // Drops any pending hide for this view before scheduling a new one; a zero or negative
        // delay then hides it at once.
        handler.removeCallbacksAndMessages(view);
        if (delayMs <= 0L) {
            view.setVisibility(View.GONE);
            return;
        }
        // Timed against uptime, so time in deep sleep does not count; e.g. delayMs 800 hides the
        // view 800 ms of uptime from now unless another call for the same view replaces it first.
        handler.postAtTime(() -> view.setVisibility(View.GONE), view, SystemClock.uptimeMillis() + delayMs);
    }
}

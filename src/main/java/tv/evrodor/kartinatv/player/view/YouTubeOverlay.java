/*
 * Turns a tap position into a seek of the player shown in playerView. handleTap splits the view's
 * width into a back zone, a dead middle and a forward zone, and moves the position by seekSeconds.
 * playerView and its player must be set before taps arrive; without either of them a tap does
 * nothing.
 */
package tv.evrodor.kartinatv.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

import unnamed.AuthStore;
import unnamed.PlayerContainerLayout;
import unnamed.PlayerControls;

/**
 * Root of the player's wrapper layout and its double-tap seek overlay: a tap of a double-tap on the
 * left part seeks back, on the right part seeks forward, by seekSeconds.
 */
public final class YouTubeOverlay extends FrameLayout implements PlayerControls {
    public DoubleTapPlayerView playerView;
    public PlayerContainerLayout playerContainer;
    public int seekSeconds = 10;
    /** Set by MainActivity: the controller's link to this overlay (an AuthStore holder of kind 11). */
    public AuthStore seekListener;

    public YouTubeOverlay(Context context) {
        super(context);
    }

    public YouTubeOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void handleTap(float x, float y) {
        DoubleTapPlayerView view = this.playerView;
        Player player = view != null ? view.getPlayer() : null;
        if (player == null) {
            return;
        }
        int width = view.getWidth();
        long step = seekSeconds * 1000L;
        // The left 35% of the width seeks back, the right 35% seeks forward, and the middle 30%
        // does nothing. With width 1000 and seekSeconds 10, a tap at x 300 moves back 10000 ms,
        // and the result never goes below 0.
        if (x < width * 0.35f) {
            player.seekTo(Math.max(0L, player.getCurrentPosition() - step));
        } else if (x > width * 0.65f) {
            long duration = player.getDuration();
            long target = player.getCurrentPosition() + step;
            // A forward seek stops at the duration when the duration is positive; a duration of 0
            // or below leaves the target as computed.
            player.seekTo(duration > 0L ? Math.min(duration, target) : target);
        }
    }
}

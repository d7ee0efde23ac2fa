/*
 * A gesture listener for a player view that turns a double tap into a double-tapping mode marked
 * by isDoubleTapping. The first double tap sets the mode and schedules resetRunnable on the main
 * looper after doubleTapTimeout ms. While the mode is set, tap-ups and the lift of the double tap
 * are forwarded to the overlay's handleTap, and confirmed single taps are swallowed. Outside the
 * mode, a confirmed single tap becomes performClick on the player view, and other events get the
 * default handling.
 */
package unnamed;

import timber.log.Timber;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;

import tv.evrodor.kartinatv.player.view.DoubleTapPlayerView;
import tv.evrodor.kartinatv.player.view.YouTubeOverlay;

public final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DoubleTapPlayerView playerView;
    public final Handler handler;
    public final IndexedRunnable resetRunnable;
    /**
     * May be null, and every use checks it; when it is set it must be a YouTubeOverlay, because
     * taps are cast to that type.
     */
    public PlayerControls overlay;
    public boolean isDoubleTapping;
    public long doubleTapTimeout;

    public DoubleTapGestureListener(DoubleTapPlayerView playerView) {
        this.playerView = playerView;
        this.handler = new Handler(Looper.getMainLooper());
        this.resetRunnable = new IndexedRunnable(21, this);
        // Default delay, in ms, before resetRunnable runs after a double tap.
        this.doubleTapTimeout = 650L;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        e.getClass();
        Timber.Forest logger = Timber.Forest;
        Object[] args = new Object[0];
        logger.getClass();
        Timber.d("", args);
        // Only a double tap that arrives outside the mode schedules the runnable; later double
        // taps leave the existing schedule as it is.
        if (!this.isDoubleTapping) {
            this.isDoubleTapping = true;
            // Removing first keeps at most one pending instance of the runnable.
            this.handler.removeCallbacks(this.resetRunnable);
            this.handler.postDelayed(this.resetRunnable, this.doubleTapTimeout);
            if (this.overlay != null) {
                e.getX();
                e.getY();
            }
        }

        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        e.getClass();
        // 1 is MotionEvent.ACTION_UP
        if (e.getActionMasked() == 1 && this.isDoubleTapping) {
            Timber.Forest logger = Timber.Forest;
            Object[] args = new Object[0];
            logger.getClass();
            Timber.d("", args);
            PlayerControls overlay = this.overlay;
            if (overlay != null) {
                float x = e.getX();
                float y = e.getY();
                ((YouTubeOverlay)overlay).handleTap(x, y);
            }

            return true;
        } else {
            return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        e.getClass();
        if (this.isDoubleTapping) {
            if (this.overlay != null) {
                e.getX();
                e.getY();
            }

            return true;
        } else {
            return super.onDown(e);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        e.getClass();
        // A confirmed single tap during the mode is consumed without a click.
        if (this.isDoubleTapping) {
            return true;
        } else {
            Timber.Forest logger = Timber.Forest;
            Object[] args = new Object[0];
            logger.getClass();
            Timber.d("", args);
            return this.playerView.performClick();
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        e.getClass();
        // During the mode each quick tap-up is forwarded to the overlay, so repeated taps keep
        // acting without needing a new double tap.
        if (this.isDoubleTapping) {
            Timber.Forest logger = Timber.Forest;
            Object[] args = new Object[0];
            logger.getClass();
            Timber.d("", args);
            PlayerControls overlay = this.overlay;
            if (overlay != null) {
                float x = e.getX();
                float y = e.getY();
                ((YouTubeOverlay)overlay).handleTap(x, y);
            }

            return true;
        } else {
            return super.onSingleTapUp(e);
        }
    }
}

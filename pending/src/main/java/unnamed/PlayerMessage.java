/*
 * A message addressed to a renderer target and posted once to the player's internal handler for
 * delivery. send may be called only once. After release, or if the playback thread has died, the
 * message is dropped with a warning and any thread waiting on this object is woken.
 */
package unnamed;

import android.os.Looper;
import com.google.common.base.Preconditions;
import androidx.media3.common.util.Log;

public final class PlayerMessage {
    public final RendererCallbacks target;
    public final Looper looper;
    public final PlayerImpl player;
    public int index;
    public Object payload;
    public boolean sent;

    public PlayerMessage(PlayerImpl player, RendererCallbacks target, pi4 timeline, int i, Looper dispatchLooper) {
        this.player = player;
        this.target = target;
        this.looper = dispatchLooper;
    }

    /**
     * Wakes every thread blocked on this object's monitor; the flag argument is not used.
     */
    public final synchronized void wakeUp(boolean messageDeleted) {
        notifyAll();
    }

    public final void send() {
        // A second call fails this check with IllegalStateException.
        Preconditions.checkState(!this.sent);
        this.sent = true;
        PlayerImpl player = this.player;
        if (player.released || !player.playbackHandler.getThread().isAlive()) {
            Log.w("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            wakeUp(false);
        } else {
            player.internalHandler.obtainMessage(14, this).sendToTarget();
        }
    }
}

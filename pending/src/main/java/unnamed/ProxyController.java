/*
 * Forwards playback speed and volume values to the held player, each through a method that first
 * calls ensureActive.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import androidx.media3.common.Player;

public final class ProxyController extends GeneratedMessageLite.Builder {
    public ProxyController(GeneratedMessageLite host) {
        super(host);
    }

    public final void setSpeed(int speed) {
        // Checked before every setting is forwarded to the player.
        ensureActive();
        ((Player)player).setPlaybackSpeed(speed);
    }

    /**
     * The int volume widens to the float that Player.setVolume takes.
     */
    public final void setVolume(int volume) {
        ensureActive();
        ((Player)player).setVolume(volume);
    }
}

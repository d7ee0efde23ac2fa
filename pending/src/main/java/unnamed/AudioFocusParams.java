/*
 * Holds the settings for one audio focus request: gain, listener, handler, attributes and the
 * pause-when-ducked flag. The constructor picks the listener form by API level, wrapping it with
 * the handler in sg below API 26. On API 26 and above it also builds an AudioFocusRequest from the
 * same values; below that, focusRequest stays null. equals and hashCode use gain, pause flag,
 * listener, handler and attributes, but not the delayed-gain flag or the built request.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusParams {
    public final int focusGain;
    public final Handler handler;
    public final Object focusRequest;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final dg attributes;
    public final boolean willPauseWhenDucked;

    public AudioFocusParams(int focusGain, AudioManager.OnAudioFocusChangeListener listener, Handler handler, dg attributes, boolean willPauseWhenDucked, boolean acceptsDelayedFocusGain) {
        this.focusGain = focusGain;
        this.handler = handler;
        this.attributes = attributes;
        this.willPauseWhenDucked = willPauseWhenDucked;
        // Below API 26 the listener is wrapped together with the handler
        if (Build.VERSION.SDK_INT < 26) {
            this.listener = new sg(listener, handler);
        } else {
            this.listener = listener;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // The builder gets the unwrapped listener parameter rather than this.listener, since
            // the request itself delivers callbacks on the given handler.
            this.focusRequest = new AudioFocusRequest.Builder(focusGain).setAudioAttributes(attributes.c()).setWillPauseWhenDucked(willPauseWhenDucked).setOnAudioFocusChangeListener(listener, handler).setAcceptsDelayedFocusGain(acceptsDelayedFocusGain).build();
            return;
        }
        this.focusRequest = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AudioFocusParams) {
                AudioFocusParams other = (AudioFocusParams) obj;
                // handler is compared with a direct equals call, so this.handler must be non-null;
                // listener and attributes go through Objects.equals and may be null.
                if (this.focusGain == other.focusGain && this.willPauseWhenDucked == other.willPauseWhenDucked && Objects.equals(this.listener, other.listener) && this.handler.equals(other.handler) && Objects.equals(this.attributes, other.attributes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.focusGain, this.listener, this.handler, this.attributes, Boolean.valueOf(this.willPauseWhenDucked));
    }
}

/*
 * Runs one of several listener events chosen by kind, and also carries small static helpers that
 * cast, read or write a platform field, or throw a fixed exception. In invoke, cases 25 to 28 take
 * a PlaybackHolder and act on its controller, mostly only while that holder is still the
 * controller's activeHolder, so events from a replaced holder are dropped. Every other kind,
 * DEFAULT included, takes a ControllerRef. Listener results are posted to the renderer's event
 * dispatcher handler, and nothing is posted when that handler is null.
 */
package unnamed;

import android.content.res.Configuration;
import android.media.AudioDescriptor;
import android.os.Handler;
import android.os.SystemClock;
import android.window.OnBackInvokedDispatcher;

import java.util.ConcurrentModificationException;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.ListenerSet;

public final class MultiEventHandler implements ListenerSet.Event {
  public final int kind;
  public static final MultiEventHandler DEFAULT = new MultiEventHandler(0);

  public MultiEventHandler(int i) {
    this.kind = i;
  }

  public static int getColorMode(Configuration configuration) {
    return configuration.colorMode;
  }

  public static AudioDescriptor asAudioDescriptor(Object obj) {
    return (AudioDescriptor) obj;
  }

  public static OnBackInvokedDispatcher asOnBackInvokedDispatcher(Object obj) {
    return (OnBackInvokedDispatcher) obj;
  }

  public static void throwUnsupported() {
    throw new UnsupportedOperationException();
  }

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  public static void throwIndexOutOfBounds(String message) {
    throw new IndexOutOfBoundsException(message);
  }

  public static void throwConcurrentModification() {
    throw new ConcurrentModificationException();
  }

  /**
   * Uses the spec's key when it is set and the URI text otherwise, so two specs with the same key
   * get the same name even if their URIs differ.
   */
  public String getDisplayName(DataSpec key) {
    String str = key.key;
    if (str == null) {
      str = key.uri.toString();
    }
    return str;
  }

  @Override
  public void invoke(Object obj) {
    switch (this.kind) {
      case 25: {
        // Reports the buffer size and the time since the last feed.
        PlaybackHolder playbackHolder = (PlaybackHolder) obj;
        PlaybackController playbackController = playbackHolder.controller;
        if (playbackHolder == playbackController.activeHolder && playbackController.listener != null) {
          OutputConfig outputConfig = playbackController.outputConfig;
          int frameSize = outputConfig.outputFrameSize;
          long bufferDurationUs;
          // Example: a buffer of 35280 bytes with 4-byte frames is 8820 frames, which at 44100 Hz
          // is 200000 us and is passed on as 200 ms. With a frame size of -1 a fixed sentinel is
          // used instead.
          if (frameSize != -1) {
            long frames = ((PlaybackInfo) outputConfig.trackConfig).bufferSize / frameSize;
            TrackWrapper track = playbackController.track;
            track.getClass();
            bufferDurationUs = Util.sampleCountToDurationUs(frames, track.audioTrack.getSampleRate());
          } else {
            bufferDurationUs = -9223372036854775807L;
          }
          // Milliseconds since the controller last recorded a feed, measured on the
          // elapsed-realtime clock so that wall-clock changes do not affect it.
          long elapsedSinceLastFeedMs = SystemClock.elapsedRealtime() - playbackController.lastFeedTimeMs;
          TaggedHolder taggedHolder = playbackController.listener;
          int bufferSize = ((PlaybackInfo) playbackController.outputConfig.trackConfig).bufferSize;
          long bufferDurationMs = Util.usToMs(bufferDurationUs);
          AudioEventDispatcher dispatcher = ((AudioRendererImpl) taggedHolder.renderer).eventDispatcher;
          Handler handler = (Handler) dispatcher.handler;
          if (handler != null) {
            handler.post(new UnderrunTask(dispatcher, bufferSize, bufferDurationMs, elapsedSinceLastFeedMs, 0));
          }
        }
        return;
      }
      case 26: {
        PlaybackHolder playbackHolder = (PlaybackHolder) obj;
        playbackHolder.getClass();
        // The shared pending count is decremented before the listener check, so it drops even when
        // no listener is set.
        PlaybackController.pendingReleaseCount.getAndDecrement();
        TaggedHolder taggedHolder = playbackHolder.controller.listener;
        if (taggedHolder != null) {
          PlaybackInfo playbackInfo = playbackHolder.info;
          int encoding = playbackInfo.encoding;
          int sampleRate = playbackInfo.sampleRate;
          int channelConfig = playbackInfo.channelConfig;
          boolean tunneling = playbackInfo.tunneling;
          boolean offload = playbackInfo.offload;
          // Copies this holder's own track info, not the active holder's, into the event posted to
          // the renderer.
          FrameStats frameStats = new FrameStats(encoding, sampleRate, channelConfig, playbackInfo.bufferSize, tunneling, offload);
          AudioEventDispatcher dispatcher = ((AudioRendererImpl) taggedHolder.renderer).eventDispatcher;
          Handler handler = (Handler) dispatcher.handler;
          if (handler != null) {
            handler.post(new TrackEventTask(dispatcher, frameStats, 0));
          }
        }
        return;
      }
      case 27: {
        PlaybackHolder playbackHolder = (PlaybackHolder) obj;
        PlaybackController playbackController = playbackHolder.controller;
        if (playbackHolder == playbackController.activeHolder) {
          TaggedHolder taggedHolder = playbackController.listener;
          // Wakes the renderer only for the active holder and only while offload is enabled; a
          // missing wakeup callback skips the call.
          if (taggedHolder != null && playbackController.offloadEnabled) {
            WakeupCallback wakeupCallback = ((AudioRendererImpl) taggedHolder.renderer).wakeupCallback;
            if (wakeupCallback != null) {
              wakeupCallback.wake();
            }
          }
        }
        return;
      }
      case 28: {
        PlaybackHolder playbackHolder = (PlaybackHolder) obj;
        PlaybackController playbackController = playbackHolder.controller;
        // Records that data was requested only if the active holder was waiting for it; otherwise
        // the flag is left as it was.
        if (playbackHolder == playbackController.activeHolder && playbackController.waitingForData) {
          playbackController.dataRequested = true;
        }
        return;
      }
      default: {
        TaggedHolder taggedHolder = ((ControllerRef) obj).controller.listener;
        if (taggedHolder != null) {
          RendererBase renderer = (AudioRendererImpl) taggedHolder.renderer;
          RendererListener rendererListener;
          // The renderer's listener field is read under the renderer's lock, and the listener's
          // own lock is taken only after that first lock is released.
          synchronized (renderer.lock) {
            rendererListener = renderer.rendererListener;
          }
          if (rendererListener != null) {
            Object lock = rendererListener.lock;
            synchronized (lock) {
              rendererListener.callback.getClass();
            }
          }
        }
        return;
      }
    }
  }
}

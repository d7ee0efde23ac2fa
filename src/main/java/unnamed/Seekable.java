/*
 * Playback control: duration, live flag, position, seeking, window acceptance.
 */
package unnamed;

public interface Seekable {
    long getDuration();

    boolean isLive();

    boolean accept(LoadingInfo playbackWindow);

    long getPosition();

    void seekTo(long ms);
}

/*
 * Receives a new URL string through onUrlChanged and a separate stop call.
 */
package unnamed;

public interface PlaybackListener2 {
    void onUrlChanged(String url);
    void stop();
}

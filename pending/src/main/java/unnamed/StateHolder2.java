/*
 * Interface reporting whether the holder is enabled and its current DownloadState.
 */
package unnamed;

public interface StateHolder2 {
    public boolean isEnabled();

    public DownloadState getState();
}

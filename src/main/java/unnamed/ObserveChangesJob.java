/*
 * Mirrors download manager events into ChannelStore.channels, keyed by the download request id: a
 * change converts the download and overwrites its entry, and a removal deletes it.
 */
package unnamed;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

/**
 * Keeps the channel store's downloads in step with the download manager: a changed download
 * replaces its entry, a removed one drops it.
 */
public final class ObserveChangesJob implements DownloadManager.Listener {
    public final ChannelStore store;

    public ObserveChangesJob(ChannelStore store) {
        this.store = store;
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        // put replaces any earlier value, so repeated change events for one id still leave a
        // single entry.
        this.store.channels.put(download.request.id, ChannelStore.toChannel(download));
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        this.store.channels.remove(download.request.id);
    }
}

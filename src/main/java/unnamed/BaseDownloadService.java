/*
 * Runs downloads as a foreground service with a single notification, id 1, that shows the average
 * progress of all current downloads. getDownloadManager and getForegroundNotification cast this
 * service to ContentDownloadService, so an instance of any other subclass fails with
 * ClassCastException there.
 */
package unnamed;

import android.app.Notification;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.Scheduler;
import java.util.List;
import tv.evrodor.kartinatv.R;
import tv.torrovo.downloads.ContentDownloadService;

/**
 * The media3 download service the app's download service extends: it runs the app's download
 * manager (the one ContentDownloadService is given) in the foreground, with a progress
 * notification from its notifier on the downloads channel.
 */
public abstract class BaseDownloadService extends DownloadService {
    public static final String CHANNEL_ID = "downloads";

    public BaseDownloadService() {
        // The final 0 gives the notification channel no description resource, and the downloads
        // title serves as the channel name.
        super(1, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID, R.string.downloads_title, 0);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        return ((ContentDownloadService) this).downloadManager;
    }

    /** No scheduler is known from the code: downloads waiting for their requirements resume when the app runs again. */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        float percent = 0;
        // The average divides by every download, including those with an unknown (negative)
        // percent. Example: 40 and 80 give 60, while 40 and unknown give 40 / 2 = 20 with the bar
        // marked indeterminate. An empty list shows 0 and is indeterminate.
        boolean indeterminate = downloads.isEmpty();
        for (Download download : downloads) {
            if (download.getPercentDownloaded() < 0) {
                indeterminate = true;
            } else {
                percent += download.getPercentDownloaded();
            }
        }
        int progress = downloads.isEmpty() ? 0 : (int) (percent / downloads.size());
        return ((ContentDownloadService) this).downloadNotifier.buildNotification(this, R.drawable.ic_stat_name, null,
                R.string.downloads_title, 100, progress, indeterminate, true, false);
    }
}

package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.HashMap;

import tv.torrovo.downloads.ContentDownloadService;
import tv.torrovo.downloads.SettingsDownloadsFragment;

/** Listener for removing all downloads. */
public final class RemoveAllDownloadsClickListener implements DialogInterface.OnClickListener {

  public final SettingsDownloadsFragment fragment;

  public RemoveAllDownloadsClickListener(SettingsDownloadsFragment settingsDownloadsFragment) {
    this.fragment = settingsDownloadsFragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ChannelStore downloadTracker = fragment.downloadTracker;
    if (downloadTracker == null) {
      NullChecks.throwUninitialized("downloadTracker");
      throw null;
    }
    Context context = downloadTracker.context;
    HashMap helpers = DownloadDefaults.helpers;
    context.startService(new Intent(context, ContentDownloadService.class)
        .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_ALL_DOWNLOADS")
        .putExtra("foreground", false));
  }
}

/*
 * Dialog click handler that asks the download service to remove all downloads, using the context
 * held by the fragment's download tracker. It does not check which button was pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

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
    // The tracker is a late-initialized property, so reading it before it is set throws
    // UninitializedPropertyAccessException.
    if (downloadTracker == null) {
      Intrinsics.throwUninitializedPropertyAccessException("downloadTracker");
      throw null;
    }
    // The media3 REMOVE_ALL_DOWNLOADS action goes out through startService with the foreground
    // extra set to false.
    Context context = downloadTracker.context;
    // (Here the first commit reads the download service's map of manager helpers, which media3 keeps private.)
    context.startService(new Intent(context, ContentDownloadService.class)
        .setAction("androidx.media3.exoplayer.downloadService.action.REMOVE_ALL_DOWNLOADS")
        .putExtra("foreground", false));
  }
}

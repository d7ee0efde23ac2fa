/*
 * Handles a tap in the push engagement dialog by asking for the notification permission or opening
 * notification channel settings. It then stores in shared preferences whether it asked, and closes
 * the dialog.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

public final class NotificationPermissionClickListener implements View.OnClickListener {
  public final boolean skipPermissionRequest;
  public final PushEngagementDialogFragment fragment;

  public NotificationPermissionClickListener(boolean skipPermissionRequest, PushEngagementDialogFragment fragment) {
    this.skipPermissionRequest = skipPermissionRequest;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    PushEngagementDialogFragment pushEngagementDialogFragment = this.fragment;
    boolean asked;

    // POST_NOTIFICATIONS is a runtime permission only from API 33; on older releases, or when
    // skipped, the channel settings screen opens instead.
    if (Build.VERSION.SDK_INT >= 33 && !skipPermissionRequest) {
      pushEngagementDialogFragment.resultLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
      asked = true;
    } else {
      NotificationHelper2.openChannelSettings(pushEngagementDialogFragment.requireContext(), null);
      asked = false;
    }

    SharedPreferences sharedPreferences = pushEngagementDialogFragment.prefs;
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean("push_engagement_dialog_asked", asked);
    // apply writes in the background, so dismissal does not wait for the disk.
    editor.apply();
    pushEngagementDialogFragment.dismiss();
  }
}

/*
 * Wraps one Notification.Builder created from the application context, through
 * NotificationBuilderHelper on API 26+ and the older constructor below that. Each
 * buildNotification call sets the icon, title, content intent, style, progress, ongoing and
 * show-when fields on that same builder and then builds.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public final class NotificationBuilder {

  public final Notification.Builder builder;

  public NotificationBuilder(Context context) {
    // The builder keeps the application context rather than the context passed in.
    final Context appContext = context.getApplicationContext();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = NotificationBuilderHelper.create(appContext);
    } else {
      //noinspection deprecation
      builder = new Notification.Builder(appContext);
    }
  }

  public final Notification buildNotification(
      Context context,
      int smallIcon,
      String contentText,
      int contentTitle,
      int max,
      int progress,
      boolean indeterminate,
      boolean ongoing,
      boolean showWhen) {

    builder.setSmallIcon(smallIcon);

    // A title resource id of 0 means no title.
    builder.setContentTitle(
        contentTitle == 0
            ? null
            : context.getResources().getString(contentTitle)
    );
    // The builder is reused, so the content intent is cleared on every call instead of keeping an
    // earlier one.
    builder.setContentIntent(null);

    // Null text gives a null style, which clears any big-text style from an earlier call.
    final Notification.Style style = contentText != null
        ? new Notification.BigTextStyle().bigText(contentText)
        : null;

    builder.setStyle(style);
    // max 0 with indeterminate false removes the progress bar.
    builder.setProgress(max, progress, indeterminate);
    builder.setOngoing(ongoing);
    builder.setShowWhen(showWhen);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // On API 31+ the notification is shown at once rather than deferred as the system may do for
      // foreground services.
      builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }

    return builder.build();
  }
}

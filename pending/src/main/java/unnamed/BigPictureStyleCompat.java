/*
 * Fills a platform big-picture notification style from the stored icons and attaches it to the
 * builder held by the binding passed to applyToBuilder. On API 31 and up the big picture goes in
 * as an Icon. Below that, only bitmap-type icons are used, and other types leave the picture
 * unset. The large icon is changed only when showLargeIcon is set, and a null largeIcon then
 * clears it.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends ApiCallBase {
  public IconCompat bigPicture;
  public IconCompat largeIcon;
  public boolean showLargeIcon;

  @Override
  public final void applyToBuilder(HelpBinding helpBinding) {
    Notification.BigPictureStyle bigContentTitle = new Notification.BigPictureStyle((Notification.Builder) helpBinding.builder).setBigContentTitle(null);
    IconCompat iconCompat = this.bigPicture;
    Context context = (Context) helpBinding.context;
    if (iconCompat != null) {
      if (Build.VERSION.SDK_INT >= 31) {
        NotificationStyleApi31.setBigPicture(bigContentTitle, Clock2.toIcon(iconCompat, context));
      } else if (iconCompat.getType() == 1) {
        IconCompat picture = this.bigPicture;
        int type = picture.mType;
        Bitmap bitmap;
        if (type == -1) {
          Object obj = picture.mObj1;
          bitmap = obj instanceof Bitmap ? (Bitmap) obj : null;
        } else if (type == 1) {
          bitmap = (Bitmap) picture.mObj1;
        } else {
          if (type != 5) {
            ErrorHelper.throwFor(picture, "called getBitmap() on ");
            return;
          }
          bitmap = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) picture.mObj1, true);
        }
        bigContentTitle = bigContentTitle.bigPicture(bitmap);
      }
    }
    if (this.showLargeIcon) {
      IconCompat iconCompat2 = this.largeIcon;
      if (iconCompat2 == null) {
        bigContentTitle.bigLargeIcon((Bitmap) null);
      } else {
        bigContentTitle.bigLargeIcon(Clock2.toIcon(iconCompat2, context));
      }
    }
    if (Build.VERSION.SDK_INT >= 31) {
      NotificationStyleApi31.showBigPictureWhenCollapsed(bigContentTitle, false);
      NotificationStyleApi31.setContentDescription(bigContentTitle, null);
    }
  }

  @Override
  public final String getStyleClassName() {
    return "androidx.core.app.NotificationCompat$BigPictureStyle";
  }
}

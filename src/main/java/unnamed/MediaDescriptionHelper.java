/*
 * Static pass-throughs that set and read the media Uri of an android.media.MediaDescription,
 * adding no checks of their own.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionHelper {
    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static Uri getMediaUri(MediaDescription description) {
        return description.getMediaUri();
    }
}

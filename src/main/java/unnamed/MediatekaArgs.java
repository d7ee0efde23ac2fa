/*
 * Carries the optional content id of the mediateka screen between a navigation Bundle and a typed
 * object, in both directions, under the key "content_id".
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the mediateka screen: the content id of the catalogue it lists (the VOD
 * board passes the service id under "content_id"; null when absent).
 */
public final class MediatekaArgs implements NavArgs {
    public final String contentId;

    public MediatekaArgs(String contentId) {
        this.contentId = contentId;
    }

    public static MediatekaArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading; a missing key yields a null id rather than an
        // error.
        bundle.setClassLoader(MediatekaArgs.class.getClassLoader());
        return new MediatekaArgs(bundle.getString("content_id"));
    }

    public String getContentId() {
        return contentId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null id is written as null, so a round trip keeps it.
        bundle.putString("content_id", contentId);
        return bundle;
    }
}

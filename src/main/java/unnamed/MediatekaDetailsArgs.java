/*
 * Converts the details screen's navigation arguments between a Bundle and a typed object: url must
 * be present, play defaults to false and source may be null.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the mediateka details screen, as {@link SubscriptionEvent} puts them:
 * the item's address "url" (required), whether to start playing ("play") and the catalogue it
 * came from ("source").
 */
public final class MediatekaDetailsArgs implements NavArgs {
    public final String url;
    public final boolean play;
    public final String source;

    public MediatekaDetailsArgs(String url, boolean play, String source) {
        this.url = url;
        this.play = play;
        this.source = source;
    }

    public static MediatekaDetailsArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MediatekaDetailsArgs.class.getClassLoader());
        String url = bundle.getString("url");
        // Only url is checked; a missing one fails here instead of letting a null reach the
        // screen.
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is missing and does not have an android:defaultValue");
        }
        // getBoolean returns false when "play" is absent, so a screen opened without it doesn't
        // start playing.
        return new MediatekaDetailsArgs(url, bundle.getBoolean("play"), bundle.getString("source"));
    }

    public String getUrl() {
        return url;
    }

    public boolean getPlay() {
        return play;
    }

    public String getSource() {
        return source;
    }
}

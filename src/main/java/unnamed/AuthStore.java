/*
 * Carries two separate sets of fields. The first constructor sets the credential sources for API
 * requests. The second sets a player overlay's root, content and kind.
 */
package unnamed;

import android.content.SharedPreferences;

/** Where the API requests take their credentials from: the stored token and key, and the device id. */
public final class AuthStore {
    /** The app preferences holding "auth_token" and "apikey". */
    public final SharedPreferences preferences;
    /** The id this device is known by on the server. */
    public final String deviceId;

    public AuthStore(SharedPreferences preferences, String deviceId) {
        this.preferences = preferences;
        this.deviceId = deviceId;
    }

    /** The player's seek overlay holder: root is the wrapper layout's root (the YouTubeOverlay). */
    public Object root;
    public Object content;
    public int kind;

    public AuthStore(Object root, Object content, int kind, boolean unused) {
        // Chains to the first constructor with nulls, so an overlay holder has no preferences and
        // no device id.
        this(null, null);
        this.root = root;
        this.content = content;
        this.kind = kind;
    }
}

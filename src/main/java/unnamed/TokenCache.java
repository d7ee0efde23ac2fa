/*
 * Decides whether a cached Firebase installation auth token should be refreshed, and holds a
 * shared pattern for tokens of a fixed form.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.Clock;

public final class TokenCache {
    /**
     * The whole input must be 'A' followed by exactly 38 letters, digits, underscores or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenCache instance;

    public TokenCache(Clock settings) {
    }

    // True when the token is missing or expires within the next hour
    public final boolean needsRefresh(PersistedInstallationEntry tokenData) {
        // Example: created at 1000 with expiresIn 3600, the token expires at 4600; at time 1500
        // the threshold is 5100, and since 4600 < 5100 a refresh is needed.
        return TextUtils.isEmpty(tokenData.getAuthToken()) || tokenData.getTokenCreationEpochInSecs() + tokenData.getExpiresInSecs() < System.currentTimeMillis() / 1000 + 3600;
    }
}

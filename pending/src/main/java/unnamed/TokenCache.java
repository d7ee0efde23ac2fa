package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenCache {
    /**
     * Matches the whole string: "A" followed by exactly 38 word characters or hyphens, 39
     * characters in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenCache instance;

    public TokenCache(gy3 settings) {
    }

    // True when the token is missing or expires within the next hour
    public final boolean needsRefresh(il tokenData) {
        // f plus e is compared in seconds against the current epoch seconds plus 3600.
        return TextUtils.isEmpty(tokenData.c) || tokenData.f + tokenData.e < System.currentTimeMillis() / 1000 + 3600;
    }
}

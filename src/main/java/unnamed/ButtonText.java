/*
 * A static holder with no instances: two mutable static fields shared by the whole process, and
 * one helper that always throws.
 */
package unnamed;

import kotlin.Pair;

/** App-wide state of the window: the last system-bar insets and the default toolbar. */
public final class ButtonText {
    /** Top and bottom system-bar insets in pixels, as the last view that received them recorded them; null before any. */
    public static Pair<Integer, Integer> insets;
    /** Toolbar id used by a screen that names none. */
    public static int defaultId;

    private ButtonText() {
    }

    /** Fails because the saved state lacks {@code key}. */
    public static void throwMissingKey(String key) {
        // Always throws, so it suits a branch that must not return normally. The message quotes
        // the key.
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type.");
    }
}

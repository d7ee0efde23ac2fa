/*
 * Every flag reads Resources.getSystem(), the system configuration rather than an activity's, and
 * reads it again on each call, so rotation changes the answer at once. The large-device test and
 * the orientation split the flags into two pairs that are never both true.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

/** Screen-size flags that pick grid columns and poster sizes, and argument bundles for navigation. */
public final class NavArgsBundleFactory {
    private NavArgsBundleFactory() {
    }

    private static boolean isLargeDevice() {
        // A smallest width of exactly 600 dp counts as large; 599 does not.
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    private static boolean isPortrait() {
        // A square or undefined orientation counts as not portrait, so it falls to the sideways
        // flags.
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A tablet held upright. */
    public static boolean isTablet() {
        return isLargeDevice() && isPortrait();
    }

    /** A tablet held sideways. */
    public static boolean isLargeScreen() {
        return isLargeDevice() && !isPortrait();
    }

    /** Same as {@link #isTablet}. */
    public static boolean isWideLayout() {
        return isTablet();
    }

    /** Same as {@link #isLargeScreen}. */
    public static boolean isExtraWideLayout() {
        return isLargeScreen();
    }

    /** Same as {@link #isLargeScreen}. */
    public static boolean isLandscapeLayout() {
        return isLargeScreen();
    }

    /** Same as {@link #isTablet}. */
    public static boolean useTwoColumns() {
        return isTablet();
    }

    /** Same as {@link #isLargeScreen}. */
    public static boolean useThreeColumns() {
        return isLargeScreen();
    }

    /** A bundle of the given key-value pairs. */
    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        // The pairs become bundle entries; BundleKt.bundleOf throws for a value of a type a Bundle
        // cannot hold.
        return BundleKt.bundleOf(pairs);
    }

    /** Same as {@link #bundleOf}. */
    @SafeVarargs
    public static Bundle fromArgs(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}

/*
 * Static helpers converting dp to pixels by the system display density and reading bundle lists.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.core.os.BundleCompat;
import java.util.List;

/** Screen-size conversions and bundle reads shared by views and screens. */
public final class CommonUtils2 {
    private CommonUtils2() {
    }

    /** Converts density-independent pixels to whole pixels of the current display. */
    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 1 dp gives 3 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Converts fractional density-independent pixels to whole pixels of the current display. */
    public static int floatDpToPx(float dp) {
        // Truncates instead: at density 2.75, 1 dp gives 2 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Reads the list of bundles stored under {@code key}; the key must be present. */
    public static List<Bundle> getBundleList(String key, Bundle bundle) {
        // BundleCompat reads the list across platform versions; a missing key gives null.
        List<Bundle> list = BundleCompat.getParcelableArrayList(bundle, key, Bundle.class);
        if (list == null) {
            throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'.");
        }
        return list;
    }
}

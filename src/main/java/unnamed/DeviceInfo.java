/*
 * Answers screen-kind questions from the system-wide Resources configuration rather than from any
 * activity's, so each call reads the current device values. apiLevel is fixed once, when the class
 * loads.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/** What kind of screen the app runs on, read from the current configuration. */
public final class DeviceInfo {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }

    /** A smallest width of 600dp or more. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTelevision() {
        // The mask keeps only the type bits of uiMode and drops the night-mode bits, so a
        // television in night mode still compares equal.
        int uiMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return uiMode == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}

/*
 * Shares one SDK flag, true on API 27 or newer, plus a settable reflective Method and flag.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ApiLevelSupport {
    public static final boolean isApi27OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static Method setMethod;
    public static boolean sdkAvailable;
}

/*
 * FLAGS is set to 0. On API level 30 and above, the initializer also queries four SdkExtensions
 * versions, and that guard is needed because SdkExtensions first appears at level 30.
 */
package unnamed;

import android.os.ext.SdkExtensions;

import android.os.Build;

public abstract class DeviceCapabilities {
    public static final int FLAGS;

    static {
        FLAGS = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }
}

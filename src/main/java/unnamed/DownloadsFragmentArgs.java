/*
 * Carries the downloads screen's single navigation argument, the boolean "offline", read from a
 * Bundle. It defaults to true when the bundle lacks the key. Equality, hashing and the string form
 * all go through that one value.
 */
package unnamed;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public final class DownloadsFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static DownloadsFragmentArgs fromBundle(Bundle bundle) {
        DownloadsFragmentArgs downloadsFragmentArgs = new DownloadsFragmentArgs();
        // The class loader is set before any read so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(DownloadsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("offline")) {
            downloadsFragmentArgs.arguments.put("offline", bundle.getBoolean("offline"));
        } else {
            downloadsFragmentArgs.arguments.put("offline", Boolean.TRUE);
        }
        return downloadsFragmentArgs;
    }

    public final boolean getOffline() {
        // Needs the "offline" entry, which fromBundle always puts; an instance made with new has
        // none, and unboxing null throws NullPointerException.
        return (Boolean) this.arguments.get("offline");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DownloadsFragmentArgs.class == obj.getClass()) {
            DownloadsFragmentArgs downloadsFragmentArgs = (DownloadsFragmentArgs) obj;
            return this.arguments.containsKey("offline") == downloadsFragmentArgs.arguments.containsKey("offline") && getOffline() == downloadsFragmentArgs.getOffline();
        }
        return false;
    }

    public final int hashCode() {
        // Example: offline true gives 32 and false gives 31.
        return (getOffline() ? 1 : 0) + 31;
    }

    public final String toString() {
        return "DownloadsFragmentArgs{offline=" + getOffline() + "}";
    }
}

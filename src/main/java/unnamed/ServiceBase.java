/*
 * Abstract Android Service base that adds only a constant defaultFlags, equal to 0.
 */
package unnamed;

import android.app.Service;

public abstract class ServiceBase extends Service {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}

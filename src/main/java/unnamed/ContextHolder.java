/*
 * Holds a Context picked by mode. In mode 1 the context must be non-null and the application
 * context is stored; in any other mode the given context is stored as-is, null included.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, int i) {
        switch (i) {
            case 1:
                new ConcurrentHashMap<>();
                Checks.checkArgument(context != null, "Context cannot be null");
                // Keeping the application context instead of the passed one means this holder does
                // not retain a shorter-lived component.
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }
}

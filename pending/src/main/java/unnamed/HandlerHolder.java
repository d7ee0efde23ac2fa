/*
 * Pairs a Handler with a HandlerListener in two public mutable fields.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public HandlerListener listener;
}

/*
 * Wraps a Handler and hands out PooledMessage objects from one static list that all instances
 * share. Each object is filled with a Message from that handler. The other methods pass straight
 * through to the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import com.google.common.base.Preconditions;

public final class MessagePool {
    /**
     * The initial capacity of 50 is not a limit. obtain locks on this list while it takes an
     * entry.
     */
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        PooledMessage pooledMessage;
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            // An empty pool gives a new object; otherwise the last entry is removed, so entries
            // are reused last in, first out.
            if (arrayList.isEmpty()) {
                pooledMessage = new PooledMessage();
            } else {
                pooledMessage = (PooledMessage) arrayList.remove(arrayList.size() - 1);
            }
        }
        return pooledMessage;
    }

    public final PooledMessage obtainMessage(int what) {
        PooledMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(what);
        return obtain;
    }

    public final PooledMessage obtainMessageWith(int what, Object obj) {
        PooledMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(what, obj);
        return obtain;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void removeMessages(int i) {
        // A what code of 0 is rejected with IllegalArgumentException before removeMessages runs.
        Preconditions.checkArgument(i != 0);
        this.handler.removeMessages(i);
    }

    public final void sendEmptyMessage(int what) {
        this.handler.sendEmptyMessage(what);
    }
}

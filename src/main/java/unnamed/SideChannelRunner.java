/*
 * Owns a HandlerThread started in the constructor and a Handler bound to its looper with this
 * class as the callback, so messages sent to handler run handleMessage on that thread. Only
 * message code 0 is handled, and its obj must be a SideChannelNotification.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.core.app.NotificationManagerCompat;

/**
 * The shared side-channel runner of NotificationHelper: on its own thread it passes each
 * SideChannelNotification to the support library's side channel (NotificationManagerCompat, which
 * binds the side-channel listener services and delivers it there).
 */
public final class SideChannelRunner implements Handler.Callback {
    public final Context context;
    public final HandlerThread thread;
    public final Handler handler;

    public SideChannelRunner(Context context) {
        this.context = context;
        this.thread = new HandlerThread("NotificationManagerCompat");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            // Returning false lets the Handler fall back to its own handleMessage for other codes.
            return false;
        }
        SideChannelNotification task = (SideChannelNotification) message.obj;
        NotificationManagerCompat.from(context).notify(task.id, task.notification);
        return true;
    }
}

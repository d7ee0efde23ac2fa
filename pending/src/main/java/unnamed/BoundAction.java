/*
 * Wraps one stored object and two ints so the same event can go to a local listener through invoke
 * or to a remote callback through dispatch, with the session id taken from the holder.
 */
package unnamed;

import android.os.RemoteException;
import androidx.media3.common.util.ListenerSet;

public final class BoundAction implements ListenerEvent, ListenerSet.Event {

    public final int kind;
    public final Object holder;
    public final int firstArg;
    public final int secondArg;

    public BoundAction(Object holder, int firstArg, int secondArg, int kind) {
        this.kind = kind;

        this.holder = holder;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void invoke(Object cb) {
        EventInfo info = (EventInfo) this.holder;
        int second = this.secondArg;

        ((EventReceiver) cb).onEvent(info, firstArg, second);
    }

    @Override
    public void dispatch(RemoteCallback cb, int lane) throws RemoteException {
        int i = this.kind;
        int recyclerIndex = this.secondArg;
        int secondArg = this.firstArg;

        RemoteSession h = (RemoteSession) this.holder;

        switch (i) {
            case 0:
                cb.call(h.owner.sessionId, lane, secondArg, recyclerIndex);
                break;

            default:
                cb.call(h.owner.sessionId, lane, secondArg, recyclerIndex);
        }
    }


}

/*
 * Builds one bw worker from the request's s value, the transport, the payload and the listener at
 * construction. b sets that worker's j flag, and c runs the worker's a, then notifies the listener
 * when one is present.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class CancelableCall extends dm3 {
    public final xv transport;
    public final vq3 listener;
    public final byte[] payload;
    public final bw worker;

    public CancelableCall(wq3 request, xv transport, vq3 listener, byte[] payload) {
        super();
        this.transport = transport;
        this.listener = listener;
        this.payload = payload;

        worker = new bw(transport, request.s, payload, listener);
    }

    @Override
    public final void b() {
        worker.j = true;
    }

    @Override
    public final Object c() throws InterruptedIOException, fe0 {
        worker.a();

        vq3 listener = this.listener;
        // The listener may be null; when present, its v counter is raised before r.b is called
        // with s, u and its a() result.
        if (listener != null) {
            listener.v++;
            listener.r.b(listener.s, listener.u, listener.a());
        }

        return null;
    }
}

/*
 * Receives bind and unbind callbacks for the install referrer service and routes them to one of
 * two owners; the constructor that ran fixes which one in mode. Mode 0 stores the service
 * interface on a kw5 client, sets its state field and notifies a BoundView. On disconnect it
 * clears that state and may complete the view's pending continuation. Mode 1 wraps the binder for
 * an al5, logs through that owner's runtime and hands the follow-up work to its scheduler as a dg5
 * task.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Objects;
import com.android.installreferrer.commons.InstallReferrerCommons;

public final class InstallReferrerConnection implements ServiceConnection {
    /**
     * 0 selects the kw5 path and 1 the al5 path; both callbacks cast target and owner according to
     * this value.
     */
    public final int mode;
    public final Object owner;
    public final Object target;

    public InstallReferrerConnection(kw5 client, BoundView callback) {
        this.mode = 0;
        this.target = client;
        this.owner = callback;
    }

    public InstallReferrerConnection(al5 referrer, String packageName) {
        this.mode = 1;
        // Only the referrer is null-checked; the package name is stored in owner as given.
        Objects.requireNonNull(referrer);
        this.target = referrer;
        this.owner = packageName;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                InstallReferrerCommons.logVerbose("InstallReferrerClient", "Install Referrer service connected.");
                kw5 client = (kw5) target;
                int stubMarker = jm1.e;
                km1 service = null;
                // With a null binder the client's service is set to null, but the state still
                // becomes 2 and the callback still fires.
                if (iBinder != null) {
                    // Standard AIDL lookup: an in-process binder returns its own km1
                    // implementation, otherwise an im1 proxy is built around the remote binder.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    if (queryLocalInterface instanceof km1) {
                        service = (km1) queryLocalInterface;
                    } else {
                        service = new im1(iBinder);
                    }
                }
                client.d = service;
                // The service and state are both assigned before C(0) runs, so code reached from
                // that callback sees the updated values.
                client.b = 2;
                ((BoundView) this.owner).C(0);
                return;
            default:
                al5 referrer = (al5) target;
                // A null binder is only logged; nothing is scheduled and the owner gets no further
                // call.
                if (iBinder == null) {
                    zj5 logger = referrer.b.w;
                    em5.m(logger);
                    logger.z.a("Install Referrer connection returned with null binder");
                    return;
                }
                // A RuntimeException from wrapping or scheduling is caught and logged here, so it
                // does not propagate out of the framework callback.
                try {
                    int referrerStubMarker = fd5.e;
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    gd5 referrerService = queryLocalInterface2 instanceof gd5
                            ? (gd5) queryLocalInterface2
                            : new ed5(iBinder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 3);
                    em5 runtime = referrer.b;
                    zj5 logger = runtime.w;
                    em5.m(logger);
                    logger.E.a("Install Referrer Service connected");
                    xl5 scheduler = runtime.x;
                    em5.m(scheduler);
                    // The work runs later through the scheduler rather than inside this callback;
                    // this connection is passed to the dg5 task twice.
                    scheduler.E(new dg5(this, referrerService, this));
                    return;
                } catch (RuntimeException e) {
                    zj5 logger = referrer.b.w;
                    em5.m(logger);
                    logger.z.b(e, "Exception occurred while calling Install Referrer API");
                    return;
                }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                InstallReferrerCommons.logWarn("InstallReferrerClient", "Install Referrer service disconnected.");
                kw5 client = (kw5) target;
                // The service is cleared and the state reset to 0 before the continuation is
                // examined.
                client.d = null;
                client.b = 0;
                kx continuation = (kx) ((BoundView) this.owner).continuation;
                // The continuation is resumed with null only when v() returns an sv2; otherwise it
                // is left as is.
                if (continuation.v() instanceof sv2) {
                    continuation.e(null);
                    return;
                }
                return;
            default:
                // Mode 1 only logs the disconnect and leaves the al5 owner unchanged.
                zj5 logger = ((al5) target).b.w;
                em5.m(logger);
                logger.E.a("Install Referrer Service disconnected");
                return;
        }
    }
}

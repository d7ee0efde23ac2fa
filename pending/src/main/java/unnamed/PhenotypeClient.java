/*
 * Supplies the phenotype-specific pieces of a Google Play services binder client: the action that
 * starts the service, the interface descriptor, a minimum APK version, the required features and
 * the wrapping of the returned binder. The constructor only passes its arguments on to
 * GmsServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;

public final class PhenotypeClient extends GmsServiceClient {
    @Override
    public final IInterface asInterface(IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) {
            return null;
        } else {
            // Must match getServiceDescriptor and the proxy's descriptor.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
            // An in-process binder that already is a PhenotypeServiceProxy is reused rather than
            // wrapped again.
            if (local instanceof PhenotypeServiceProxy) {
                return (PhenotypeServiceProxy)local;
            } else {
                return new PhenotypeServiceProxy(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService", 3);
            }
        }
    }

    @Override
    public final ApiFeature[] getRequiredFeatures() {
        return WorkDbUtils.apiFlags;
    }

    @Override
    public final int getMinApkVersion() {
        return 9410000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        // The intent action that starts the service, which is a different string from the
        // interface descriptor above.
        return "com.google.android.gms.phenotype.service.START";
    }

    public PhenotypeClient(Context context, Looper looper, int serviceId, ClientSettings settings, ConnectedListener connectedListener, FailedListener failedListener) {
        super(context, looper, serviceId, settings, connectedListener, failedListener);
    }
}

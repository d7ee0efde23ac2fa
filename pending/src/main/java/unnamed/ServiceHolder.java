/*
 * Holds a measurement service together with its callback so both can be passed on as one value.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceHolder {
    public final AppMeasurementDynamiteService service;
    public final ServiceCallback callback;

    public ServiceHolder(AppMeasurementDynamiteService service, ServiceCallback callback) {
        this.service = service;
        this.callback = callback;
    }
}

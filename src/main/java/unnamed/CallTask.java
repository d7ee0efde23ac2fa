/*
 * Cancellable OkHttp call task that reports completion or an IOException and returns a Route.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Route;
import okhttp3.internal.connection.RealCall;

public interface CallTask {
    void cancel();

    void onComplete();

    void onError(RealCall call, IOException exception);

    Route getResult();
}

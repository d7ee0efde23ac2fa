/*
 * Callback that receives either the failure or the retrofit Response for a given ApiCall.
 */
package unnamed;

import retrofit2.Response;

public interface RequestCallback {
    void onError(ApiCall call, Throwable error);

    void onResult(ApiCall call, Response envelope);
}

package unnamed;

import java.io.IOException;

/**
 * A call task that is finished through onComplete, or through onError with the call that failed.
 */
public interface CallTask {
    void cancel();

    void onComplete();

    void onError(CallHandle call, IOException exception);

    CallRoute getResult();
}

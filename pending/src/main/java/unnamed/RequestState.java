/*
 * Holds a request's integer id, a copy of the extras, a timestamp and an optional error, and
 * converts to and from a Bundle keyed by the FIELD constants. A negative id is treated as an error
 * code: an error is only accepted together with such an id, and one is built from the id when none
 * is passed.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import com.google.common.base.Preconditions;
import androidx.media3.common.util.Util;

public final class RequestState {
    public final int id;
    public final Bundle extras;
    public final long timestamp;
    public final ErrorInfo error;

    public RequestState(int i, Bundle extras, long timestamp, ErrorInfo error) {
        // Throws IllegalArgumentException if an error is passed with an id of zero or more.
        Preconditions.checkArgument(error == null || i < 0);
        this.id = i;
        // The Bundle copy constructor copies the caller's mappings, so later changes to the
        // caller's bundle are not seen here.
        this.extras = new Bundle(extras);
        this.timestamp = timestamp;
        if (error == null && i < 0) {
            error = new ErrorInfo(i);
        }
        this.error = error;
    }

    public static RequestState fromBundle(Bundle bundle) {
        // Missing values default to id -1 and the current elapsed realtime, and missing extras
        // become Bundle.EMPTY.
        int id = bundle.getInt(FIELD_ID, -1);
        Bundle extras = CoroutineUtils.unwrapBundle(bundle.getBundle(FIELD_EXTRAS));
        long timestamp = bundle.getLong(FIELD_TIMESTAMP, SystemClock.elapsedRealtime());
        Bundle errorBundle = bundle.getBundle(FIELD_ERROR);
        // Without a stored error bundle, a nonzero id gets an ErrorInfo built from it and an id of
        // zero gets none.
        ErrorInfo error = errorBundle != null ? ErrorInfo.fromBundle(errorBundle) : id != 0 ? new ErrorInfo(id) : null;
        return new RequestState(id, extras == null ? Bundle.EMPTY : extras, timestamp, error);
    }

    public static final String FIELD_ID;
    public static final String FIELD_EXTRAS;
    public static final String FIELD_TIMESTAMP;
    public static final String FIELD_ERROR;

    static {
        int i = Util.SDK_INT;
        // Base 36 of 0 through 3 gives the keys "0" to "3".
        FIELD_ID = Integer.toString(0, 36);
        FIELD_EXTRAS = Integer.toString(1, 36);
        FIELD_TIMESTAMP = Integer.toString(2, 36);
        FIELD_ERROR = Integer.toString(3, 36);
    }

    /**
     * Uses empty extras, the current elapsed realtime, and an error derived from the id if it is
     * negative.
     */
    public RequestState(int i) {
        this(i, Bundle.EMPTY, SystemClock.elapsedRealtime(), null);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_ID, this.id);
        bundle.putBundle(FIELD_EXTRAS, this.extras);
        bundle.putLong(FIELD_TIMESTAMP, this.timestamp);
        ErrorInfo error = this.error;
        if (error != null) {
            bundle.putBundle(FIELD_ERROR, error.toBundle());
        }
        return bundle;
    }
}

package unnamed;

import android.os.Looper;
import androidx.media3.common.Format;

public final class DrmSessionProvider implements SessionManager {
    @Override
    public final DrmSessionHandle acquireSession(SessionEventDispatcher dispatcher, Format format) {
        if (format.drmInitData == null) {
            return null;
        }
        return new FailedDrmSession(new CodedIOException(new ReferrerException(), 6001));
    }

    @Override
    public final int getCryptoType(Format format) {
        return format.drmInitData != null ? 1 : 0;
    }

    @Override
    public final void prepareForPlayback(Looper looper, PlayerInfo playerInfo) {
    }
}

/*
 * A DRM session manager that supports no protected content. A format without DRM init data gets no
 * session and crypto type 0. A format with DRM data gets crypto type 1 and a session already in
 * the error state with code 6001, carrying a ReferrerException as cause. setPlayer ignores its
 * arguments.
 */
package unnamed;

import android.os.Looper;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;

public final class DrmSessionProvider implements DrmSessionManager {
    @Override
    public final DrmSession acquireSession(DrmSessionEventListener.EventDispatcher dispatcher, Format format) {
        if (format.drmInitData == null) {
            return null;
        }
        return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new ReferrerException(), 6001));
    }

    @Override
    public final int getCryptoType(Format format) {
        return format.drmInitData != null ? 1 : 0;
    }

    @Override
    public final void setPlayer(Looper looper, PlayerId playerInfo) {
    }
}

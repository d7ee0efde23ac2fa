/*
 * Holds remote volume settings and lazily builds a single VolumeProvider from them.
 * getVolumeProvider creates the provider on its first call and caches it, choosing yx4 with the
 * control id on API 30 and above, or zx4 without it below. The provider takes currentVolume as it
 * stands at that first call. Later changes to the field are not passed here into a provider that
 * already exists. Both provider types also receive this object.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Build;
import android.os.Handler;

public final class RemoteVolume {
    public final Handler handler;
    public final a53 callback;
    public final int volumeControl;
    public final int maxVolume;
    public int currentVolume;
    public final String controlId;
    public VolumeProvider volumeProvider;

    public RemoteVolume(int volumeControl, int maxVolume, int currentVolume, String controlId, Handler handler, a53 callback) {
        this.handler = handler;
        this.callback = callback;
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.controlId = controlId;
    }

    public final VolumeProvider getVolumeProvider() {
        if (this.volumeProvider == null) {
            // The control id is only passed on API 30 and above
            if (Build.VERSION.SDK_INT >= 30) {
                int currentVolume = this.currentVolume;
                String controlId = this.controlId;
                int volumeControl = this.volumeControl;
                int maxVolume = this.maxVolume;
                this.volumeProvider = new yx4(this, volumeControl, maxVolume, currentVolume, controlId);
            } else {
                int maxVolume = this.maxVolume;
                int currentVolume = this.currentVolume;
                int volumeControl = this.volumeControl;
                this.volumeProvider = new zx4(this, volumeControl, maxVolume, currentVolume);
            }
        }
        return this.volumeProvider;
    }
}

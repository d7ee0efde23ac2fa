/*
 * Pairs a DRM scheme UUID with its data bytes; isAmazonFireTv is computed once at class load from
 * the device's manufacturer and model strings.
 */
package unnamed;

import android.os.Build;

import java.util.UUID;

public final class DrmSchemeData {
    public final byte[] data;
    public final UUID uuid;
    public static final boolean isAmazonFireTv = "Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));

    public DrmSchemeData(UUID uuid, byte[] data) {
        this.uuid = uuid;
        this.data = data;
    }
}

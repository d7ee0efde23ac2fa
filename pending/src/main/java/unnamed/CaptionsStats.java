/*
 * Holds a long login value, device, serial and name strings, and a CaptionsStatsData payload as
 * one immutable value. One constructor takes a presence mask and rejects any instance missing a
 * field; the other takes device from the running device's model and fixes the name. equals
 * compares all five fields in the same order that hashCode folds them, and toString lists them in
 * that order too.
 */
package unnamed;

import android.os.Build;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CaptionsStats {
    public static final CaptionsStatsCompanion Companion = new CaptionsStatsCompanion();
    public final CaptionsStatsData data;
    public final String device;
    public final String name;
    public final String serial;
    public final long login;

    /**
     * 31 covers mask bits 1, 2, 4, 8 and 16, one per field. Any missing field is reported against
     * the serializer descriptor.
     */
    public CaptionsStats(int mask, long login, String device, String serial, String name, CaptionsStatsData data) {
        // All five fields are required
        if (31 != (mask & 31)) {
            // Gets both the actual mask and the required 31 so it can report which bits are
            // absent. Example: mask 27 gives 27 & 31 = 27, which is not 31, so this path runs.
            SerializationChecks.reportMissingFields(mask, 31, CaptionsStatsSerializer.INSTANCE.getDescriptor());
            // If reportMissingFields returns instead of throwing, throw null raises a
            // NullPointerException, so the constructor never finishes with fields unset.
            throw null;
        }
        this.login = login;
        this.device = device;
        this.serial = serial;
        this.name = name;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptionsStats)) {
            return false;
        }
        CaptionsStats captionsStats = (CaptionsStats) obj;
        // The primitive login is compared first. Intrinsics.areEqual in the later checks treats
        // two nulls as equal and one null as unequal.
        if (this.login != captionsStats.login) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, captionsStats.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serial, captionsStats.serial)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, captionsStats.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, captionsStats.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls data.hashCode() directly, so data must be non-null here, although equals accepts
        // null.
        return this.data.hashCode() + StringHelpers.addHash(StringHelpers.addHash(StringHelpers.addHash(Long.hashCode(this.login) * 31, this.device, 31), this.serial, 31), this.name, 31);
    }

    @Override
    public final String toString() {
        // Output has the form CaptionsStats(login=…, device=…, serial=…, name=…, data=…).
        // appendPairs supplies the serial and name pairs between device and data.
        StringBuilder sb = new StringBuilder("CaptionsStats(login=");
        sb.append(this.login);
        sb.append(", device=");
        sb.append(this.device);
        ParcelUtils.appendPairs(sb, ", serial=", this.serial, ", name=", this.name);
        return sb.append(", data=").append(this.data).append(")").toString();
    }

    /**
     * Device comes from Build.MODEL and name is always "Subtitles". A null model or serial throws
     * at the getClass() checks.
     */
    public CaptionsStats(long login, String serial, CaptionsStatsData data) {
        String model = Build.MODEL;
        model.getClass();
        serial.getClass();
        this.login = login;
        this.device = model;
        this.serial = serial;
        // The name is fixed, so instances built here differ only in login, serial and data.
        this.name = "Subtitles";
        this.data = data;
    }
}

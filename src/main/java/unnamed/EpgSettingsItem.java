/*
 * Value object for four EPG settings. equals compares all four fields, and hashCode mixes them in
 * field order with multiplier 31.
 */
package unnamed;

public final class EpgSettingsItem {
    public final boolean archive;
    public final boolean teleteka;
    public final long catchup;
    public final int ts;

    public EpgSettingsItem(boolean z, boolean z2, long j, int i) {
        this.archive = z;
        this.teleteka = z2;
        this.catchup = j;
        this.ts = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpgSettingsItem)) {
            return false;
        }
        EpgSettingsItem epgSettingsItem = (EpgSettingsItem) obj;
        if (this.archive != epgSettingsItem.archive || this.teleteka != epgSettingsItem.teleteka || this.catchup != epgSettingsItem.catchup || this.ts != epgSettingsItem.ts) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With all false and zeros:
        // (1237·31+1237)·31 = 1227104, then ·31 = 38040224, and ts adds 0. Large values wrap in
        // int arithmetic.
        int hash = ((Boolean.hashCode(this.archive) * 31 + Boolean.hashCode(this.teleteka)) * 31 + Long.hashCode(this.catchup)) * 31;
        return Integer.hashCode(this.ts) + hash;
    }

    public final String toString() {
        return "EpgSettingsItem(archive=" + this.archive + ", teleteka=" + this.teleteka + ", catchup=" + this.catchup + ", ts=" + this.ts + ")";
    }
}

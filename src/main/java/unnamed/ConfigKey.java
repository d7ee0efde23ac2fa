/*
 * Value key made of two immutable lists and a UUID. Equals and hashCode use all three fields, and
 * toString shows only the first list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

import com.google.common.collect.ImmutableList;

public final class ConfigKey {
    public final ImmutableList first;
    public final ImmutableList second;
    public final UUID uuid;

    public ConfigKey(ImmutableList first, ImmutableList second, UUID uuid) {
        this.first = first;
        this.second = second;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ConfigKey)) {
            return false;
        }

        ConfigKey that = (ConfigKey) obj;
        return this.first.equals(that.first) && this.second.equals(that.second) && this.uuid.equals(that.uuid);
    }

    @Override
    public final int hashCode() {
        // Mixes the three hashes in field order, so equal keys hash alike and swapping first and
        // second usually changes the hash.
        int hash = (((this.first.hashCode() ^ 1000003) * 1000003) ^ this.second.hashCode()) * 1000003;
        return (this.uuid.hashCode() ^ hash) * 1000003;
    }

    @Override
    public final String toString() {
        // Joins the elements of first with arrows, so [a, b] gives "a -> b"; second and uuid are
        // left out.
        return TextUtils.join(" -> ", this.first);
    }
}

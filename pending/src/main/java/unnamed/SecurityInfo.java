/*
 * Serializable holder of one sid string, compared, hashed and printed by that string alone. One
 * constructor serves deserialization and reads a presence bitmask to fall back to an empty sid.
 * The other constructor requires a non-null sid.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SecurityInfo {
    public static final SecurityInfoCompanion Companion = new SecurityInfoCompanion();
    public final String sid;

    public SecurityInfo(int presence, String sid) {
        // Bit 0 tells whether the serialized form carried the sid
        if ((presence & 1) == 0) {
            this.sid = "";
        } else {
            this.sid = sid;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityInfo)) {
            return false;
        }
        SecurityInfo securityInfo = (SecurityInfo) obj;
        if (!Intrinsics.areEqual(this.sid, securityInfo.sid)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.sid.hashCode();
    }

    public final String toString() {
        return BuilderHelper.j("Security(sid=", this.sid, ")");
    }

    /**
     * sid.getClass() throws NullPointerException on null, so this constructor never stores a null
     * sid.
     */
    public SecurityInfo(String sid) {
        sid.getClass();
        this.sid = sid;
    }
}

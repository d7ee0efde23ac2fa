/*
 * Immutable serializable value that holds a content id, a status and a language string. Equality,
 * hash and text form all cover those three fields. The seen1 constructor is the entry point for
 * the serialization plugin and rejects input that lacks any of the three fields. The plain
 * constructor is for direct use and null-checks only contentId.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CaptionsStatsData {
    public static final SerializerProviderC Companion = new SerializerProviderC();
    public final String contentId;
    public final String status;
    public final String lang;

    public CaptionsStatsData(int seen1, String contentId, String status, String lang) {
        // Bits 0, 1 and 2 of seen1 mark contentId, status and lang as read, and mask 7 requires
        // all three. For example, seen1 = 5 has no status bit, so throwMissingFieldException
        // raises the error before any field is assigned.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, CaptionsStatsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.contentId = contentId;
        this.status = status;
        this.lang = lang;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptionsStatsData)) {
            return false;
        }
        CaptionsStatsData captionsStatsData = (CaptionsStatsData) obj;
        if (!Intrinsics.areEqual(this.contentId, captionsStatsData.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, captionsStatsData.status)) {
            return false;
        }
        return Intrinsics.areEqual(this.lang, captionsStatsData.lang);
    }

    public final int hashCode() {
        // Combines contentId, status and lang in field order, the same fields that equals
        // compares, so equal objects get equal hashes.
        int mixString = Compat.mixString(this.contentId.hashCode() * 31, this.status, 31);
        return this.lang.hashCode() + mixString;
    }

    public final String toString() {
        return BuilderHelper.finish(Compat.builderOf("CaptionsStatsData(contentId=", this.contentId, ", status=", this.status, ", lang="), this.lang, ")");
    }

    public CaptionsStatsData(String contentId, String status, String lang) {
        // Calling getClass() on contentId acts as a null check and fails at once with
        // NullPointerException; status and lang are stored without a check.
        contentId.getClass();
        this.contentId = contentId;
        this.status = status;
        this.lang = lang;
    }
}

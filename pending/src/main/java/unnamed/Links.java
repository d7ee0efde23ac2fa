/*
 * Kotlin-serializable holder for one optional fetch Link. Two Links are equal exactly when their
 * fetch values are equal.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Links {

    public static final LinksCompanion Companion = new LinksCompanion();
    public final Link fetch;

    // Bit 0 of seen tells whether fetch was present.
    public Links(int seen, Link fetch) {
        // A clear bit leaves fetch null even when a Link is passed in.
        if ((seen & 1) == 0) {
            this.fetch = null;
        } else {
            this.fetch = fetch;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Links)) {
            return false;
        } else {
            Links links = (Links) other;
            // areEqual treats two null fetches as equal.
            if (!Intrinsics.areEqual(this.fetch, links.fetch)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Link fetch = this.fetch;
        // Hashes the path's value, not the Link itself; an absent fetch hashes to 0.
        return fetch == null ? 0 : fetch.value.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the Link's own toString, or null when fetch is absent.
        return "Links(fetch=" + fetch + ")";
    }
}

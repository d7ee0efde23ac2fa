/*
 * Serializable holder of two optional links, content and play. It is built from a presence mask
 * and compared by value.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import tv.evrodor.kartinatv.base.dto.Link;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Links2 {
    public static final LinksSerializerProvider Companion = new LinksSerializerProvider();
    public final Link content;
    public final Link play;

    /**
     * Bit 1 of i marks content as present and bit 2 marks play. An unset bit stores null whatever
     * link was passed; for example, i = 2 keeps only play.
     */
    public Links2(int i, Link linkPath, Link linkPath2) {
        if ((i & 1) == 0) {
            this.content = null;
        } else {
            this.content = linkPath;
        }
        if ((i & 2) == 0) {
            this.play = null;
        } else {
            this.play = linkPath2;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Links2)) {
            return false;
        }
        Links2 links2 = (Links2) obj;
        return Intrinsics.areEqual(this.content, links2.content) && Intrinsics.areEqual(this.play, links2.play);
    }

    public final int hashCode() {
        Link linkPath = this.content;
        int i = 0;
        // Hashes each link by its path string, with null as 0, combined as content × 31 + play.
        int hashCode = (linkPath == null ? 0 : linkPath.getPath().hashCode()) * 31;
        Link linkPath2 = this.play;
        if (linkPath2 != null) {
            i = linkPath2.getPath().hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        // The text form uses the name Links, not Links2.
        return "Links(content=" + this.content + ", play=" + this.play + ")";
    }
}

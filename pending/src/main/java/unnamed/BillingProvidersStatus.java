/*
 * Holds an immutable, optional status for each of three billing providers, built from a bit mask
 * of which fields were present. Any field whose mask bit is clear is stored as null, whatever
 * argument was passed. Equality, hashing and the text form all compare or print exactly those
 * three fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BillingProvidersStatus {
    public static final SerializerHolder2 Companion = new SerializerHolder2();

    public final ProviderStatus google;
    public final ProviderStatus apple;
    public final ProviderStatus amazon;

    // Bits of "seen" mark which of the fields were present.
    public BillingProvidersStatus(int seen, ProviderStatus google, ProviderStatus apple, ProviderStatus amazon) {
        // Bit 1 governs google. For example, seen = 5 (binary 101) keeps google and amazon and
        // nulls apple, even when an apple value is passed.
        if ((seen & 1) == 0) {
            this.google = null;
        } else {
            this.google = google;
        }

        // Bit 2 governs apple, and a clear bit discards the argument.
        if ((seen & 2) == 0) {
            this.apple = null;
        } else {
            this.apple = apple;
        }

        // Bit 4 governs amazon, and any higher bits in the mask are never read.
        if ((seen & 4) == 0) {
            this.amazon = null;
        } else {
            this.amazon = amazon;
        }

    }

    /**
     * Compares all three fields; a null field equals only null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BillingProvidersStatus)) {
            return false;
        } else {
            BillingProvidersStatus that = (BillingProvidersStatus)other;
            if (!Intrinsics.areEqual(this.google, that.google)) {
                return false;
            } else if (!Intrinsics.areEqual(this.apple, that.apple)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amazon, that.amazon)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Computes (google * 31 + apple) * 31 + amazon, with null fields counted as 0, so equal
     * objects hash equally.
     */
    @Override
    public final int hashCode() {
        ProviderStatus status = this.google;
        // Starts at 0 so a null amazon adds nothing to the final sum.
        int amazonHash = 0;
        int partHash;
        if (status == null) {
            partHash = 0;
        } else {
            partHash = status.hashCode();
        }

        int googlePart = partHash * 31;
        status = this.apple;
        if (status == null) {
            partHash = 0;
        } else {
            partHash = status.hashCode();
        }

        int result = googlePart + partHash;
        result *= 31;
        status = this.amazon;
        if (status != null) {
            amazonHash = status.hashCode();
        }

        return result + amazonHash;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, and each field's own toString supplies the rest.
        return "BillingProvidersStatus(google=" + this.google + ", apple=" + this.apple + ", amazon=" + this.amazon + ")";
    }
}

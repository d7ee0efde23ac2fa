/*
 * Serializable error payload that adds a result string to the inherited fields. Equality, hashing
 * and toString use only result.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class IviMessage extends ApiErrorPayload {
    public static final IviMessageCompanion Companion = new IviMessageCompanion();
    public final String result;

    public IviMessage(int seenFields, ErrorDetail text, String message, String result) {
        super(seenFields, text, message);
        // Bit 4 is set when "result" was present in the input
        if ((seenFields & 4) == 0) {
            // A missing result becomes an empty string rather than null, so hashCode never meets a
            // null.
            this.result = "";
            return;
        }
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IviMessage)) {
            return false;
        }
        IviMessage message = (IviMessage) other;
        // Inherited fields are not compared, so two messages with equal results are equal even
        // when their other fields differ.
        if (!Checks.areEqual(result, message.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return result.hashCode();
    }

    @Override
    public final String toString() {
        return "IviMessage(result=" + result + ")";
    }
}

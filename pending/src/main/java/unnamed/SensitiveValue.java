/*
 * Primitive value that keeps its text form and a redacted flag. text always returns the stored
 * string, while toString runs it through StringEscaper.appendEscaped when redacted is set.
 * Equality and hashing cover both fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class SensitiveValue extends PrimitiveValue {
    public final boolean redacted;
    public final String value;

    public SensitiveValue(Object value, boolean redacted) {
        super();
        this.redacted = redacted;
        // The value is turned into a string once, here; a null value throws a
        // NullPointerException.
        this.value = value.toString();
    }

    @Override
    public final String text() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SensitiveValue that = (SensitiveValue) o;
        return redacted == that.redacted && Intrinsics.areEqual(value, that.value);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(redacted);
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        if (redacted) {
            StringBuilder sb = new StringBuilder();
            StringEscaper.appendEscaped(sb, value);
            return sb.toString();
        }
        return value;
    }
}

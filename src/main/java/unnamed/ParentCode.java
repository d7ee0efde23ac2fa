/*
 * Immutable value pairing an int type with a long code; equality needs both fields to match, and
 * the text form names both.
 */
package unnamed;

public final class ParentCode {
    public final long code;
    public final int type;

    public ParentCode(int type, long code) {
        this.code = code;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParentCode)) return false;
        ParentCode otherCode = (ParentCode) other;
        return this.code == otherCode.code && this.type == otherCode.type;
    }

    @Override
    public final int hashCode() {
        // For example code 2 and type 1 hash to 2 * 31 + 1 = 63.
        return (Long.hashCode(this.code) * 31) + Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        return "ParentCode(code=" + this.code + ", type=" + this.type + ")";
    }
}

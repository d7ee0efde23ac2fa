/*
 * An immutable value of name, originator and gain, decoded from a packed int by fromBits; equality
 * and hashing cover all three fields.
 */
package unnamed;

public final class GainField {

    public final int name;

    public final int originator;

    public final float gain;

    public GainField(float gain, int name, int coding) {
        this.name = name;
        this.originator = coding;
        this.gain = gain;
    }

    // Bits 13-15 hold the name, 10-12 the originator, bit 9 the sign and bits 0-8 the gain in tenths.
    public static GainField fromBits(int bitfield) {
        int name = bitfield >> 13 & 7;
        // A name of 0 means the field is absent, so fromBits returns null whatever the other bits
        // hold.
        if (name == 0) {
            return null;
        } else {
            int sign = (bitfield & 512) != 0 ? -1 : 1;
            // Example: 0x2A05 gives name 1, originator 2, sign bit set and gain bits 5, so the
            // gain is -0.5.
            float gain = (float)(bitfield & 511) * (float)sign / 10.0F;
            int originator = bitfield >> 10 & 7;
            return new GainField(gain, name, originator);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof GainField)) {
            return false;
        } else {
            GainField that = (GainField)other;
            // Float.compare treats 0.0 and -0.0 as different, and -0.0 does occur (sign bit set
            // with gain bits 0), so such a field is not equal to one with gain 0.0; this stays
            // consistent with Float.hashCode.
            return this.name == that.name && this.originator == that.originator && Float.compare(this.gain, that.gain) == 0;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.name;
        result = result * 31 + this.originator;
        result = result * 31 + Float.hashCode(this.gain);
        return result;
    }

    @Override
    public final String toString() {
        return "GainField{name=" + this.name + ", originator=" + this.originator + ", gain=" + this.gain + "}";
    }
}

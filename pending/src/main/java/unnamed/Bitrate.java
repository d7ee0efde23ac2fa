/*
 * Holds an integer and a list as a serializable value. The constructor takes a presence bitmask,
 * and any field it marks absent falls back to a default. Equality, hashing and the text form all
 * use both fields.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

@Serializable
public final class Bitrate {

    /**
     * Per-field serializer slots in declaration order: the int needs none, so slot 0 is null, and
     * the list serializer is created lazily in publication mode.
     */
    public static final Lazy[] childSerializers =
            new Lazy[]{
                    null,
                    LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LambdaR(1))
            };

    public final int value;

    public final List items;

    public static final BitrateCompanion Companion = new BitrateCompanion();

    /**
     * Bit 0 of seen1 marks value as present and bit 1 marks items; e.g. seen1 = 1 keeps value but
     * gives the shared empty list, and seen1 = 0 also forces value to 0.
     */
    public Bitrate(int seen1, int value, List items) {
        this.value = (seen1 & 1) == 0 ? 0 : value;
        if ((seen1 & 2) != 0) {
            this.items = items;
        } else {
            this.items = EmptyLists.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bitrate)) {
            return false;
        }
        Bitrate bitrate = (Bitrate) other;
        if (value != bitrate.value || !ObjectChecks.areEqual(this.items, bitrate.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds the list hash to the value hash times 31, so equal objects hash alike, as equals
        // needs.
        return this.items.hashCode() + (Integer.hashCode(value) * 31);
    }

    @Override
    public String toString() {
        return "Bitrate(value=" + value + ", items=" + this.items + ")";
    }
}

/*
 * An abstract nanosecond clock with static helpers for equality, icon conversion and joining
 * coroutine contexts.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Icon;
import androidx.core.graphics.drawable.IconCompat;
import java.util.Objects;
import kotlin.coroutines.CoroutineContext;

/** A source of monotonic time in nanoseconds, and small helpers that came with it. */
public abstract class Clock2 {
    /** The current time of this clock in nanoseconds. */
    public abstract long nanoTime();

    /** Whether {@code a} and {@code b} are equal, two nulls counting as equal. */
    public static boolean areEqual(Object a, Object b) {
        // Null-safe: two nulls are equal, one null is not equal to a value.
        return Objects.equals(a, b);
    }

    /** Same as {@link #areEqual}. */
    public static boolean h(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The platform icon of {@code icon}. */
    public static Icon toIcon(IconCompat icon, Context context) {
        return icon.toIcon(context);
    }

    /** {@code first} with the elements of {@code second} added. */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        // Where both contexts hold an element with the same key, the one from second wins.
        return first.plus(second);
    }
}

/*
 * Wraps an immutable map with String keys and forwards every Map call to it through Guava's
 * ForwardingMap.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The worker factories the app registers, by worker class name: an immutable map built from
 * alternating keys and values (as Guava's ImmutableMap does).
 */
public final class AssistedFactories extends ForwardingMap<String, Object> {
    private final ImmutableMap<String, Object> entries;

    private AssistedFactories(ImmutableMap<String, Object> entries) {
        this.entries = entries;
    }

    /** Takes the first size key/value pairs of alternatingKeysAndValues; builder is not used. */
    public static AssistedFactories create(int size, Object[] alternatingKeysAndValues, Object builder) {
        ImmutableMap.Builder<String, Object> map = ImmutableMap.builderWithExpectedSize(size);
        // Pair i sits at indexes 2i and 2i+1. With size 2, only the array's first four slots are
        // read and any slots after them are ignored.
        for (int i = 0; i < size; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            Preconditions.checkEntryNotNull(key, value);
            // A key that is not a String fails this cast.
            map.put((String) key, value);
        }
        // buildOrThrow throws IllegalArgumentException on a duplicate key instead of keeping one
        // of the values.
        return new AssistedFactories(map.buildOrThrow());
    }

    @Override
    protected Map<String, Object> delegate() {
        return entries;
    }
}

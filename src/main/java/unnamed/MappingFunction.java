/*
 * One Function1 class whose mode selects among three conversions, exposed as three shared
 * instances: a File to a SingleProcessCoordinator keyed by its canonical path, a preferences
 * Map.Entry to a printable line, and Resources to a night-mode Boolean. Any Throwable, checked
 * ones included, leaves invoke unchanged.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.datastore.core.SingleProcessCoordinator;
import androidx.datastore.preferences.core.Preferences;

import java.io.File;
import java.util.Map;

public final class MappingFunction extends Lambda implements Function1 {

    public static final MappingFunction CANONICAL_PATH = new MappingFunction(1, 0);
    public static final MappingFunction ENTRY_TO_STRING = new MappingFunction(1, 1);
    public static final MappingFunction DARK_MODE = new MappingFunction(1, 2);

    /**
     * 0, 1 or 2 as set by the constants above; any other value takes the Resources branch.
     */
    public final int mode;

    public MappingFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (mode) {
                case 0: {
                    File file = (File) input;
                    // Canonicalizing makes different paths to the same file yield the same
                    // coordinator key; getCanonicalFile can throw IOException.
                    String canonicalPath = file.getCanonicalFile().getAbsolutePath();
                    return new SingleProcessCoordinator(canonicalPath);
                }
                case 1: {
                    Map.Entry entry = (Map.Entry) input;
                    Object value = entry.getValue();
                    String valueStr;
                    // Byte arrays are listed element by element as signed decimals, so {1, -2}
                    // becomes "[1, -2]" and an empty array "[]".
                    if (value instanceof byte[]) {
                        byte[] bytes = (byte[]) value;
                        StringBuilder builder = new StringBuilder();
                        builder.append("[");
                        int count = 0;
                        for (byte element : bytes) {
                            // The counter puts the separator before every element except the
                            // first.
                            if (++count > 1) {
                                builder.append(", ");
                            }
                            builder.append(String.valueOf(element));
                        }
                        builder.append("]");
                        valueStr = builder.toString();
                    } else {
                        valueStr = String.valueOf(entry.getValue());
                    }
                    // Builds "  name = value". The key must be a Preferences.Key, otherwise a
                    // ClassCastException is thrown.
                    return StringConcat.appendAll(new StringBuilder("  "), ((Preferences.Key) entry.getKey()).getName(), " = ", valueStr);
                }
                default: {
                    Resources resources = (Resources) input;
                    // Masks uiMode with 48 and compares with 32, true only when the night bits say
                    // night mode is on.
                    return (resources.getConfiguration().uiMode & 48) == 32;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as the IOException of getCanonicalFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

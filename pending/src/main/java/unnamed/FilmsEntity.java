/*
 * Serializable payload that wraps a films result on top of the shared error fields; equality,
 * hashing and the text form consider only the result.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class FilmsEntity extends ApiErrorPayload {
    public static final SettingsSerializerProvider Companion;
    public final FilmsResult result;

    static {
        Companion = new SettingsSerializerProvider();
    }

    public FilmsEntity(int i, ErrorDetail error, String str,
                       FilmsResult result) {
        super(i, error, str);
        // Bit 4 of the presence mask says whether result was supplied. For example, mask 3 gives 3
        // & 4 = 0, so an empty FilmsResult is used, while mask 7 keeps the argument.
        this.result = (i & 4) == 0 ? new FilmsResult() : result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilmsEntity)) {
            return false;
        }
        return Intrinsics.areEqual(this.result,
                ((FilmsEntity) obj).result);
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "IviFilmsEntity(result=" + this.result + ')';
    }
}

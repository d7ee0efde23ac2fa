/*
 * Value object that holds a caller's package name and a flag. Equality and hashing mix in fixed
 * constants as well, so two instances match exactly when both the package name and the flag match.
 */
package unnamed;

import java.util.Arrays;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class CallerIdentity {
    public final String packageName;
    public final boolean trusted;

    public CallerIdentity(String packageName, boolean trusted) {
        // Preconditions.checkNotEmpty throws on a null or empty name, so packageName is never null
        // after construction.
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        Preconditions.checkNotEmpty("com.google.android.gms");
        this.trusted = trusted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallerIdentity)) {
            return false;
        }
        CallerIdentity callerIdentity = (CallerIdentity) obj;
        // The constant comparisons always hold, so only packageName and trusted decide equality.
        return Objects.equal(this.packageName, callerIdentity.packageName) && Objects.equal("com.google.android.gms", "com.google.android.gms") && Objects.equal(null, null) && this.trusted == callerIdentity.trusted;
    }

    @Override
    public final int hashCode() {
        // The string, the null and 4225 are the same for every instance; they shift the hash
        // without changing which instances collide.
        return Arrays.hashCode(new Object[]{this.packageName, "com.google.android.gms", null, 4225, Boolean.valueOf(this.trusted)});
    }

    @Override
    public final String toString() {
        String str = this.packageName;
        // The constructor rejects null names, so instances built through it always return their
        // package name here.
        if (str != null) {
            return str;
        }
        Preconditions.checkNotNull(null);
        throw null;
    }
}

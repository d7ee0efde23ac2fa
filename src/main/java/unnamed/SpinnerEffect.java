/*
 * Value holder for a single refreshing flag: two instances are equal exactly when their flags
 * match, and hashCode and toString follow that flag.
 */
package unnamed;

public final class SpinnerEffect {

    public final boolean refreshing;

    public SpinnerEffect(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final boolean equals(Object obj) {
        // Identity short-cuts to true; otherwise only a SpinnerEffect with the same flag is equal.
        if (this != obj) {
            if (obj instanceof SpinnerEffect) {
                SpinnerEffect spinnerEffect = (SpinnerEffect) obj;
                if (this.refreshing == spinnerEffect.refreshing) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, so equal instances hash alike.
        return Boolean.hashCode(this.refreshing);
    }

    public final String toString() {
        return "SpinnerEffect(refreshing=" + this.refreshing + ')';
    }
}

/*
 * Value type for a failed outcome that always carries the empty data bundle. Equality, hashing and
 * the printed form all depend on the exact runtime class together with that bundle.
 */
package unnamed;

public final class FailureResult extends u42 {
    public final DataBundle outputData = DataBundle.EMPTY;

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && FailureResult.class == o.getClass() && this.outputData.equals(((FailureResult) o).outputData);
    }

    public final int hashCode() {
        // Mixing in the class-name hash makes the value depend on the type as well as the bundle.
        return (FailureResult.class.getName().hashCode() * 31) + this.outputData.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Failure ");
        sb.append("{mOutputData=");
        sb.append(this.outputData);
        sb.append('}');
        return sb.toString();
    }
}

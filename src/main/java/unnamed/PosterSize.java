/*
 * An immutable width and height pair with value equality. hashCode is width * 31 + height, so (2,
 * 3) hashes to 65, and toString shows both fields.
 */
package unnamed;

public final class PosterSize {
    public final int height;
    public final int width;

    public PosterSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PosterSize)) {
            return false;
        }
        PosterSize posterSize = (PosterSize) obj;
        return this.width == posterSize.width && this.height == posterSize.height;
    }

    public final int hashCode() {
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    public final String toString() {
        return "PosterSize(width=" + this.width + ", height=" + this.height + ")";
    }
}

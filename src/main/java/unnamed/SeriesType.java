/*
 * A stateless marker: only INSTANCE exists, because the private constructor keeps other code from
 * creating more.
 */
package unnamed;

/** The series kind of {@link MediaType}. */
public final class SeriesType implements MediaType {
    /** Shared single instance; the class declares no state. */
    public static final SeriesType INSTANCE = new SeriesType();

    private SeriesType() {
    }
}

package unnamed;

/** The kind of a downloaded or playable item: movie, series, radio, or the default provider. */
public interface MediaType {
}

package unnamed;

/** Gives the poster sizes of the lists (PosterSizes.INSTANCE). */
public class PosterSizeFactory {
}

/*
 * Immutable description of one boarding page, built from three resource ids and a compact flag.
 * value is filled from title, so the title resource id also serves as the page's identity.
 */
package unnamed;

/**
 * One page of the boarding screen (BoardingModel shows it): its picture, its title and its text
 * (resource ids), and whether it is laid out compact (picture over a higher guideline). Its
 * carousel model is identified by {@link #value}, the title.
 */
public final class BoardingPage {
    public final int imageRes;
    public final int title;
    public final int descriptionRes;
    public final boolean compact;
    public final Integer value;

    public BoardingPage(int imageRes, int title, int descriptionRes, boolean compact) {
        this.imageRes = imageRes;
        this.title = title;
        this.descriptionRes = descriptionRes;
        this.compact = compact;
        // Two pages with the same title resource therefore get the same value.
        this.value = title;
    }
}

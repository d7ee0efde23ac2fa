package unnamed;

/**
 * One page of the boarding screen: its picture, its title and its text (resource ids), and
 * whether it is the selected page.
 */
public final class BoardingPage {
    public final int imageRes;
    public final int titleRes;
    public final int textRes;
    public final boolean selected;

    public BoardingPage(int imageRes, int titleRes, int textRes, boolean selected) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.textRes = textRes;
        this.selected = selected;
    }
}

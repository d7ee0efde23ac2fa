package unnamed;

/** A screen that tells whether the player holds an item while it is shown. */
public interface SelectionAware {
    boolean hasSelection();
}

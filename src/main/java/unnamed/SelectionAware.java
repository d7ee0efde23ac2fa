/*
 * One boolean query asked when back is pressed; a true answer keeps the engagement prompt from
 * showing.
 */
package unnamed;

/**
 * A screen that tells whether the player holds an item while it is shown: the details screens, whose back
 * press (BackPressAction) counts toward the push-engagement prompt, shown only while it holds none.
 */
public interface SelectionAware {
    boolean hasSelection();
}

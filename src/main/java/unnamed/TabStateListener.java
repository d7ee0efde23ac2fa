/*
 * A single-method callback that is given the TabInfo of the chosen tab to draw.
 */
package unnamed;

/** Renders the content of the selected details tab. */
public interface TabStateListener {
    void render(TabInfo tab);
}

/*
 * Callbacks for an item being added, removed, or scaled by a factor.
 */
package unnamed;

public interface ItemListener {

    void onItemAdded(int position);

    void onItemRemoved(int position);

    void onItemScaled(int index, float factor);
}

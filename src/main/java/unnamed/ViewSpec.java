/*
 * Abstract view description holding start and end indexes, a label and an attribute map.
 * Subclasses supply copy, inflate, collectKeys and readAttributes, and applyExtras does nothing
 * unless overridden.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ViewSpec {
    public int startIndex = -1;
    public int endIndex = -1;
    public String label = null;
    public HashMap attributes;

    public abstract ViewSpec copy();

    public ViewSpec copyFrom(ViewSpec viewSpec) {
        this.startIndex = viewSpec.startIndex;
        this.endIndex = viewSpec.endIndex;
        this.label = viewSpec.label;
        // The attribute map is shared, not copied, so changes made through either spec show in
        // both.
        this.attributes = viewSpec.attributes;
        return this;
    }

    public abstract void inflate(Context context, AttributeSet attrs);

    public void applyExtras(HashMap extraVars) {
    }

    public abstract void collectKeys(HashSet keys);

    public abstract void readAttributes(HashMap vars);
}

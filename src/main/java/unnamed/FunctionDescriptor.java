/*
 * Base for named functions with a parameter list and an enabled flag. Subclasses compute invoke
 * from an argument list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class FunctionDescriptor {
    public final boolean enabled;
    public final String name;
    public final List parameters;

    public abstract Object invoke(List list);

    public FunctionDescriptor(String name, List list, boolean enabled) {
        this.name = name;
        // Read-only view of the list; edits to the passed list still show through.
        this.parameters = Collections.unmodifiableList(list);
        this.enabled = enabled;
    }
}

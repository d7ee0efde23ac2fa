/*
 * Exposes a map view and one shared Defaults2 built from Settings2.entries.
 */
package unnamed;

import java.util.Map;

public interface MapHolder
{
    public static final Defaults2 defaults = new Defaults2(Settings2.entries);
    
    Map asMap();
}

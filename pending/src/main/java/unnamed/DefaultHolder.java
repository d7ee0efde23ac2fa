/*
 * Subclass of to1 with one shared DEFAULT instance built from gh3.x and 0; both overrides return
 * the inherited field v.
 */
package unnamed;

import java.util.Map;

public final class DefaultHolder extends to1 {
    public static final DefaultHolder DEFAULT = new DefaultHolder(gh3.x, 0);

    public DefaultHolder(gh3 map, int i) {
        super(map, i);
    }

    @Override
    public Map a() {
        return v;
    }

    @Override
    public vo1 m_2() {
        return v;
    }
}

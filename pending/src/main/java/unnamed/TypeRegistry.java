/*
 * Holds a static TypeInfo built entirely from Object.class with a single MethodInfo, plus a
 * per-instance xe lock and an AtomicReference cache that starts out null.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {
    public static final TypeInfo EMPTY_TYPE = new TypeInfo(Object.class, Object.class, Object.class, Collections.singletonList(new MethodInfo(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new AppUtils(25), null)), null);
    public final xe lock = new xe(0);
    public final AtomicReference cache = new AtomicReference();
}

package unnamed;

import java.lang.reflect.Type;

/**
 * Pairs the Type from d() with j, which maps a ux2 source to an Object.
 */
public interface jw {
    Type d();

    Object j(ux2 source);
}

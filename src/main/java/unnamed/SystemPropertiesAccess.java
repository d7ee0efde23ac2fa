/*
 * Resolves SystemProperties.get(String, String) by reflection once, at class load, and exposes it
 * as getPropertyMethod.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesAccess {
    public static final Method getPropertyMethod;

    static {
        Method method = null;
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            method = systemPropertiesClass.getMethod("get", String.class, String.class);
            // the other accessors are only checked for presence
            systemPropertiesClass.getMethod("getInt", String.class, int.class);
            systemPropertiesClass.getMethod("getLong", String.class, long.class);
            systemPropertiesClass.getMethod("getBoolean", String.class, boolean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Assigned in finally so that the final field is always set: null if the class or get
            // is missing, but still the get method if only a later check fails.
            getPropertyMethod = method;
        }
    }
}

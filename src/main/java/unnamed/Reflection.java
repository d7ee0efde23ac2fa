/*
 * Chooses one ReflectionFactory for the process in a static block, and wraps Java classes in
 * ClassReference on request.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public abstract class Reflection {
    public static final ReflectionFactory factory;

    static {
        // Uses the full reflection factory when it is on the classpath, else the basic one
        ReflectionFactory loaded;
        ReflectionFactory result = null;
        try {
            // A missing class or a failed cast or instantiation is caught, leaving loaded null so
            // the plain ReflectionFactory is used.
            Class implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            loaded = (ReflectionFactory) implClass.newInstance();
        } catch (ClassCastException | IllegalAccessException | InstantiationException | ClassNotFoundException ignored) {
            loaded = result;
        }

        if (loaded != null) {
            result = loaded;
        } else {
            result = new ReflectionFactory();
        }
        factory = result;
    }

    public static ClassReference kotlinClassOf(Class type) {
        // Each call creates a new ClassReference.
        return new ClassReference(type);
    }

}

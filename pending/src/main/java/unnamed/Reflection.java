package unnamed;

public abstract class Reflection {
    public static final ug3 factory;

    static {
        // Uses the full reflection factory when it is on the classpath, else the basic one
        ug3 loaded;
        ug3 result = null;
        // A missing class, a wrong type or a failed instantiation leaves loaded null; other
        // throwables still propagate.
        try {
            Class implClass = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
            loaded = (ug3) implClass.newInstance();
        } catch (ClassCastException | IllegalAccessException | InstantiationException | ClassNotFoundException ignored) {
            loaded = result;
        }

        if (loaded != null) {
            result = loaded;
        } else {
            result = new ug3();
        }
        factory = result;
    }

    /**
     * Always returns a new wrapper; nothing is cached.
     */
    public static d20 kotlinClassOf(Class type) {
        return new d20(type);
    }

}

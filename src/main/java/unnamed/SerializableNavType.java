/*
 * Navigation argument type for Serializable classes that stores values in a Bundle under their key
 * and compares types by class alone. The constructor taking an int disallows nulls, and the other
 * allows them but also rejects enums. Neither accepts a class that is not Serializable, and
 * default values given as strings are refused.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavType;

import java.io.Serializable;

public class SerializableNavType extends NavType {

    public final Class type;

    public SerializableNavType(int i, Class type) {
        super(false);
        // If the report returns, throw null raises NullPointerException, so no instance is built
        // for a class that is not Serializable.
        if (!Serializable.class.isAssignableFrom(type)) {
            ErrorReporter.reportInvalidType(type, " does not implement Serializable.");
            throw null;
        }
        this.type = type;
    }

    @Override
    public final Object get(Bundle bundle, String key) {
        return (Serializable) bundle.get(key);
    }

    public SerializableNavType(Class type) {
        super(true);
        if (!Serializable.class.isAssignableFrom(type)) {
            ErrorReporter.reportInvalidType(type, " does not implement Serializable.");
            throw null;
        }
        if (type.isEnum()) {
            ErrorReporter.reportInvalidType(type, " is an Enum. You should use EnumType instead.");
            throw null;
        }
        this.type = type;
    }

    @Override
    public String getName() {
        // Returns the class's binary name, such as java.util.Date.
        String name = type.getName();
        return name;
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        Serializable serializable = (Serializable) value;
        // cast throws ClassCastException for a value of another class before anything is written,
        // and null passes.
        type.cast(serializable);
        bundle.putSerializable(key, serializable);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SerializableNavType)) {
            return false;
        }
        SerializableNavType that = (SerializableNavType) other;
        // Two instances with the same class are equal whatever their nullability.
        return type.equals(that.type);
    }

    @Override
    public Serializable parseValue(String value) {
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }
}

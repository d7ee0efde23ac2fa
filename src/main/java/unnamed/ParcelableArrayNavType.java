/*
 * A navigation argument type for arrays of one Parcelable class, with null values allowed. The
 * constructor rejects non-Parcelable classes and resolves the array class by name. That class then
 * names the type, checks values in put and decides equality. Values move through a Bundle as
 * Parcelable arrays, and parsing a default from a string is refused.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavType;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelableArrayNavType extends NavType {
    public final Class arrayClass;

    public ParcelableArrayNavType(Class cls) {
        super(true);
        if (!Parcelable.class.isAssignableFrom(cls)) {
            ErrorReporter.classError(cls, " does not implement Parcelable.");
            throw null;
        }
        try {
            // "[L" + name + ";" is the JVM binary name of an array of that class, for example
            // "[Lunnamed.Foo;" for Foo[].
            Class<?> arrayType = Class.forName("[L" + cls.getName() + ';');
            this.arrayClass = arrayType;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // unnamed.NavType
    public final Object get(Bundle bundle, String str) {
        return (Parcelable[]) bundle.get(str);
    }

    @Override // unnamed.NavType
    public final String getName() {
        return this.arrayClass.getName();
    }

    @Override // unnamed.NavType
    public final Object parseValue(String str) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override // unnamed.NavType
    public final void put(Bundle bundle, String str, Object obj) {
        Parcelable[] parcelableArr = (Parcelable[]) obj;
        // Throws ClassCastException before anything is stored if the runtime array type differs;
        // null passes.
        this.arrayClass.cast(parcelableArr);
        bundle.putParcelableArray(str, parcelableArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !ParcelableArrayNavType.class.equals(obj.getClass())) {
            return false;
        }
        return Intrinsics.areEqual(this.arrayClass, ((ParcelableArrayNavType) obj).arrayClass);
    }

    @Override
    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}

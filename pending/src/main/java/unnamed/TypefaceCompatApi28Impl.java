/*
 * Builds a Typeface from a single font family by reflectively invoking Typeface's declared
 * createFromFamiliesWithDefault method, which findCreateMethod looks up and makes accessible.
 * createTypeface calls it through createFromFamiliesMethod.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCompatApi28Impl extends FamilyTypefaceCompat {
    @Override
    public final Typeface createTypeface(Object firstFontFamily) {
        // The same -1 value fills both trailing int parameters of the reflective call.
        Integer defaultStyle = -1;

        try {
            // The method takes an array of families, so the single argument is wrapped in a
            // one-element array of fontFamilyClass.
            Object result = Array.newInstance(fontFamilyClass, 1);
            Object[] typefaceArgs = new Object[]{result, "sans-serif", defaultStyle, defaultStyle};
            Array.set(result, 0, firstFontFamily);
            // The method is static, so the receiver is null.
            return (Typeface)this.createFromFamiliesMethod.invoke((Object)null, typefaceArgs);
        } catch (IllegalAccessException | InvocationTargetException ex) {
            // Reflection failures go to ErrorHandler, and the caller gets a null Typeface.
            ErrorHandler.handle(ex);
            return null;
        }
    }

    @Override
    public final Method findCreateMethod(Class firstFontFamilyClass) throws NoSuchMethodException {
        // The parameter list must match exactly (family array, String, int, int); if it does not,
        // NoSuchMethodException propagates to the caller.
        Class arg = Array.newInstance(firstFontFamilyClass, 1).getClass();
        Method createFromFamiliesWithDefault = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{arg, String.class, Integer.TYPE, Integer.TYPE});
        createFromFamiliesWithDefault.setAccessible(true);
        return createFromFamiliesWithDefault;
    }
}

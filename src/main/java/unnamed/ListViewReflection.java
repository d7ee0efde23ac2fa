/*
 * Looks up three hidden list and adapter view methods once, at class load, and publishes them with
 * a flag that callers check before invoking any of them.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
    public static final boolean initialized;
    public static final Method positionSelectorMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final Method setSelectedPositionIntMethod;

    // Hidden list/adapter view methods, made accessible; initialized is true only when all were found.
    static {
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        boolean found = false;
        try {
            positionSelector = AbsListView.class.getDeclaredMethod("positionSelector",
                    new Class[] { Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE });
            positionSelector.setAccessible(true);
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", new Class[] { Integer.TYPE });
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", new Class[] { Integer.TYPE });
            setNextSelectedPositionInt.setAccessible(true);
            found = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // If a later lookup fails, fields found earlier keep their Method and the rest stay null,
        // so test initialized rather than single fields.
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
        initialized = found;
    }
}

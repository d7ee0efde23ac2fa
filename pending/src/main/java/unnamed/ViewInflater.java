/*
 * Creates views for an inflater. Fixed factory methods build specific widget classes, and
 * createView builds any View subclass by name through reflection. createView looks up a (Context,
 * AttributeSet) constructor, keeps it in the shared static cache and calls it with the two-slot
 * constructorArgs array.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final Class[] CONSTRUCTOR_SIGNATURE = new Class[]{Context.class, AttributeSet.class};
    public static final int[] ON_CLICK_ATTRS = new int[]{android.R.attr.onClick};
    public static final int[] HEADING_ATTRS = new int[]{ android.R.attr.accessibilityHeading };
    public static final int[] PANE_TITLE_ATTRS = new int[]{ android.R.attr.accessibilityPaneTitle };
    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = new int[]{ android.R.attr.screenReaderFocusable };
    public static final String[] CLASS_PREFIXES = new String[]{"android.widget.", "android.view.", "android.webkit."};
    public static final ConstructorCache CONSTRUCTOR_MAP = new ConstructorCache(0);
    /**
     * This array is passed whole to each reflective constructor call. createView never writes to
     * it, so whatever its two slots hold becomes the Context and AttributeSet arguments.
     */
    public final Object[] constructorArgs = new Object[2];

    public ButtonView createButton(Context context, AttributeSet attrs) {
        return new ButtonView(context, attrs);
    }

    public BindableView createBindableView(Context context, AttributeSet attrs) {
        return new BindableView(context, attrs, 2130968746);
    }

    public ImageView2 createImageView(Context context, AttributeSet attrs) {
        return new ImageView2(context, attrs);
    }

    public RadioButtonView createRadioButton(Context context, AttributeSet attrs) {
        return new RadioButtonView(context, attrs);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        ConstructorCache cache = CONSTRUCTOR_MAP;
        // The cache key is the bare name, not prefix plus name. Once Button has been cached under
        // one prefix, a later call for Button reuses that constructor whatever prefix it passes.
        Constructor constructor = (Constructor)cache.get(name);

        try {
            if (constructor == null) {
                String className;
                if (prefix != null) {
                    className = prefix.concat(name);
                } else {
                    className = name;
                }

                // forName with false does not run static initialisers. asSubclass rejects non-View
                // classes, and that failure ends in the catch, like a missing class or
                // constructor.
                constructor = Class.forName(className, false, context.getClassLoader()).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                cache.put(name, constructor);
            }

            constructor.setAccessible(true);
            View view = (View)constructor.newInstance(this.constructorArgs);
            return view;
        } catch (Exception e) {
            // Every failure, from lookup to instantiation, returns null instead of throwing, and a
            // failed lookup leaves the cache unchanged.
            return null;
        }
    }
}

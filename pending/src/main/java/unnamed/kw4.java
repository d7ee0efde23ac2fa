/*
 * Chooses a helper once at class load, rw4 on API 29 and above and qw4 below, and forwards bounds
 * and visibility calls for a view to it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class kw4 {
    public static qw4 a;
    public static final lz b;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            a = new rw4();
        } else {
            a = new qw4();
        }
        b = new lz(11, Float.class, "translationAlpha");
        new lz(12, Rect.class, "clipBounds");
    }

    public static void a(View view, int left, int top, int right, int bottom) {
        a.D(view, left, top, right, bottom);
    }

    public static void b(View view, int visibility) {
        a.E(view, visibility);
    }
}

/*
 * Maps a view's bounds into the coordinate space of a CoordinatorLayout ancestor. A matrix is
 * built from the chain of parents between the two, and the mapped rectangle is rounded to
 * integers. The Matrix and RectF are cached per thread, so repeated calls do not allocate.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantGeometry {
    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal rectCache = new ThreadLocal<>();

    public static void getDescendantRect(CoordinatorLayout parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        ThreadLocal matrixCache = DescendantGeometry.matrixCache;
        // A cached matrix is reset because it still holds the previous call's transform; the RectF
        // needs no reset since set(out) overwrites it.
        Matrix matrix = (Matrix) matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }
        getDescendantMatrix(parent, descendant, matrix);
        ThreadLocal rectCache = DescendantGeometry.rectCache;
        RectF rectF = (RectF) rectCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectCache.set(rectF);
        }
        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 before truncation rounds each edge, e.g. 10.6 becomes 11 and 10.4 becomes 10.
        out.set((int) (rectF.left + 0.5F), (int) (rectF.top + 0.5F), (int) (rectF.right + 0.5F),
                (int) (rectF.bottom + 0.5F));
    }

    /**
     * Recurses to the outermost parent below the ancestor first, then pre-applies scroll, position
     * and the child's own matrix at each level. Each level is thus composed in the
     * child-to-ancestor order the mapping needs. Recursion stops at the ancestor or at a parent
     * that is not a View.
     */
    public static void getDescendantMatrix(CoordinatorLayout parent, View child, Matrix out) {
        ViewParent viewParent = child.getParent();
        if (viewParent instanceof View && viewParent != parent) {
            View parentView = (View) viewParent;
            getDescendantMatrix(parent, parentView, out);
            out.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        out.preTranslate(child.getLeft(), child.getTop());
        // The identity check skips a needless concatenation for views that have no transform.
        if (!child.getMatrix().isIdentity()) {
            out.preConcat(child.getMatrix());
        }
    }
}

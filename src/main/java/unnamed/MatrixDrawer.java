/*
 * Base for drawing steps. Each instance owns its own Matrix, one static scratch Matrix is shared,
 * and subclasses draw onto a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import com.google.android.material.shadow.ShadowRenderer;

public abstract class MatrixDrawer {
    public static final Matrix SCRATCH_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowRenderer drawState, int opacity, Canvas canvas);
}

/*
 * ViewSpline that applies its spline value at a given position to a custom ConstraintAttribute on
 * a view.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.utils.ViewSpline;
import androidx.constraintlayout.widget.ConstraintAttribute;

public final class ViewFloatProperty extends ViewSpline {

   public float[] floatValues;
   public ConstraintAttribute target;


   public final void setTarget(ConstraintAttribute target) {
      this.target = target;
   }


   public final void setProperty(View view, float position) {
      float[] values = this.floatValues;
      // floatValues and target must be set before this runs. Only slot 0 is written, and the same
      // array is reused on every call.
      values[0] = this.get(position);
      CustomSupport.setInterpolatedValue(this.target, view, values);
   }
}

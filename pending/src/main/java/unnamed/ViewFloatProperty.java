package unnamed;

import android.view.View;
import androidx.constraintlayout.motion.utils.CustomSupport;

public final class ViewFloatProperty extends ViewCurve {

   public float[] floatValues;
   public AttributeBinding target;


   public final void setTarget(AttributeBinding target) {
      this.target = target;
   }


   public final void applyValue(View view, float position) {
      // The array is reused on every call and only slot 0 is written, so it needs at least one
      // element.
      float[] values = this.floatValues;
      values[0] = this.valueAt(position);
      CustomSupport.setInterpolatedValue(this.target, view, values);
   }
}

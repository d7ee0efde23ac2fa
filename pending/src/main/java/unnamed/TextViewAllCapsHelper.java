/*
 * Objects2 implementation for a TextView that only records the all-caps flag in an AllCapsState.
 * Enabling is ignored, and transformation methods and input filters are returned unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class TextViewAllCapsHelper extends Objects2 {
    public final AllCapsState helper;

    public TextViewAllCapsHelper(TextView textView) {
        this.helper = new AllCapsState(textView);
    }

    @Override
    public final void setEnabledInternal(boolean enabled) {
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        // The flag is only stored here; isAllCaps reads back the same field.
        this.helper.allCaps = allCaps;
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    @Override
    public final InputFilter[] processFilters(InputFilter[] inputFilterArr) {
        return inputFilterArr;
    }

    @Override
    public final boolean isAllCaps() {
        return this.helper.allCaps;
    }
}
